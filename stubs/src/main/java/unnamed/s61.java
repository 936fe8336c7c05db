// Stand-in for foundation-layout's box measure policy under its shrunk name: its node is a vertical LinearLayout.
package unnamed;

public final class s61 {
}

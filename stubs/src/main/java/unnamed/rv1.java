// Stand-in for foundation-layout's row measure policy under its shrunk name: its node is a horizontal LinearLayout.
package unnamed;

public final class rv1 {
}

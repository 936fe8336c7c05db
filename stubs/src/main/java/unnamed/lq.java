// Stand-in for foundation-layout's column measure policy under its shrunk name: its node is a vertical LinearLayout.
package unnamed;

public final class lq {
}

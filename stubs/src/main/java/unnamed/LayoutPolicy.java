// Stand-in for foundation-layout's box measure policy under the dialog content's name: its node is a vertical LinearLayout.
package unnamed;

public final class LayoutPolicy {
}

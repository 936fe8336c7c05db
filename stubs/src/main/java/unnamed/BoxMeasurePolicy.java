// Stand-in for foundation-layout's box measure policy: its node is a vertical LinearLayout.
package unnamed;

public final class BoxMeasurePolicy {
}

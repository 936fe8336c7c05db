// Stand-in for foundation-layout's row measure policy: its node is a horizontal LinearLayout.
package unnamed;

public final class RowMeasurePolicy {
}

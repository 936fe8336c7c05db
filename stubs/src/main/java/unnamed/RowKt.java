// Stand-in for foundation-layout's rowMeasurePolicy.
package unnamed;

public final class RowKt {
    private RowKt() {}

    /**
     * Arguments are ignored, whereas Compose's rowMeasurePolicy builds the policy from arrangement
     * and alignment.
     */
    public static RowMeasurePolicy rowMeasurePolicy(Object arrangement, VerticalAlignment alignment, rh0 composer, int changed) {
        return new RowMeasurePolicy();
    }
}

// Stand-in for foundation-layout's columnMeasurePolicy under its shrunk name.
package unnamed;

public final class jq {
    private jq() {}

    public static lq a(Object arrangement, sh alignment, rh0 composer, int changed) {
        return new lq();
    }
}

// Stand-in for foundation-layout's rowMeasurePolicy under its shrunk name.
package unnamed;

public final class qv1 {
    private qv1() {}

    public static rv1 a(Object arrangement, th alignment, rh0 composer, int changed) {
        return new rv1();
    }
}

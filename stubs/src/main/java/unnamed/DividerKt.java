// Stand-in for material3's HorizontalDivider: a line only, not drawn by the View layer.
package unnamed;

public final class DividerKt {
    private DividerKt() {}

    public static void HorizontalDivider(j81 modifier, float thickness, long color, rh0 composer, int changed, int defaults) {
    }
}

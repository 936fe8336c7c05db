// Stand-in for material3's HorizontalDivider under its shrunk name: a line only, not drawn by the View layer.
package unnamed;

public final class iu3 {
    private iu3() {}

    public static void a(j81 modifier, float thickness, long color, rh0 composer, int changed, int defaults) {
    }
}

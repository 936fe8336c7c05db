// Stand-in for foundation-layout's Spacer under its shrunk name: empty space is not drawn by the View layer, so it emits nothing.
package unnamed;

public final class bw2 {
    private bw2() {}

    public static void a(rh0 composer, j81 modifier) {
    }
}

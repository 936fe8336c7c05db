// Stand-in for foundation-layout's Spacer: empty space is not drawn by the View layer, so it emits nothing.
package unnamed;

public final class SpacerKt {
    private SpacerKt() {}

    public static void Spacer(rh0 composer, j81 modifier) {
    }
}

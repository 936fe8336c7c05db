// Stand-in for foundation-layout's PaddingKt under its shrunk name: padding is not drawn by the View layer, so the modifier passes through.
package unnamed;

public final class j43 {
    private j43() {}

    public static j81 f(j81 modifier, float all) {
        return modifier;
    }

    public static j81 g(j81 modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static j81 h(j81 modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static j81 j(j81 modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }
}

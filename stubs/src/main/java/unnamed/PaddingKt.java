// Stand-in for foundation-layout's PaddingKt: padding is not drawn by the View layer, so the modifier passes through.
package unnamed;

public final class PaddingKt {
    private PaddingKt() {}

    public static j81 padding(j81 modifier, float all) {
        return modifier;
    }

    public static j81 padding(j81 modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static j81 padding(j81 modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static j81 padding(j81 modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }
}

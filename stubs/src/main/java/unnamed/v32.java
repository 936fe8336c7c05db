// Stand-in for foundation-layout's SizeKt under its shrunk name (c fillMaxWidth, d height, h size, l width; field c fillMaxSize): sizes are not measured by the View layer, so the modifier passes through.
package unnamed;

public final class v32 {
    public static final kc0 c = new kc0();

    private v32() {}

    public static j81 c(j81 modifier, float fraction) {
        return modifier;
    }

    public static j81 d(j81 modifier, float height) {
        return modifier;
    }

    public static j81 h(j81 modifier, float size) {
        return modifier;
    }

    public static j81 l(j81 modifier, float width) {
        return modifier;
    }
}

// Stand-in for foundation's verticalScroll and rememberScrollState under their shrunk name: the View layer does not scroll, so the modifier passes through.
package unnamed;

public final class zb3 {
    public static final Object STATE = "ScrollState";

    private zb3() {}

    public static Object a(rh0 composer) {
        return STATE;
    }

    public static j81 b(j81 modifier, Object scrollState) {
        return modifier;
    }
}

// Stand-in for foundation's verticalScroll and rememberScrollState: the View layer does not scroll, so the modifier passes through.
package unnamed;

public final class ScrollKt {
    public static final Object STATE = "ScrollState";

    private ScrollKt() {}

    public static Object rememberScrollState(rh0 composer) {
        return STATE;
    }

    public static j81 verticalScroll(j81 modifier, Object scrollState) {
        return modifier;
    }
}

// Stand-in for Compose ui-graphics' Shadow.
package unnamed;

public final class ShadowStyle {
    public static final ShadowStyle NONE = new ShadowStyle();

    public ShadowStyle() {
    }

    /** The paste coroutine's shadow: colour, packed offset and blur radius (compile-only). */
    public ShadowStyle(long color, long offset, float blurRadius) {
    }
}

// Stand-in for Compose ui-graphics' Shadow.
package unnamed;

public final class ShadowStyle {
    public static final ShadowStyle NONE = new ShadowStyle();
}

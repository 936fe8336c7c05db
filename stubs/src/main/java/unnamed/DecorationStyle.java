// Stand-in for Compose ui-text's TextDecoration.
package unnamed;

/**
 * Unlike Compose's TextDecoration, two instances with equal masks are not equal here.
 */
public final class DecorationStyle {
    public static final DecorationStyle NONE = new DecorationStyle(0);
    public static final DecorationStyle UNDERLINE = new DecorationStyle(1);
    public static final DecorationStyle LINE_THROUGH = new DecorationStyle(2);
    public final int mask;

    public DecorationStyle(int mask) {
        this.mask = mask;
    }
}

// Stand-in for material3's DialogPadding (not drawn by the View layer).
package unnamed;

public final class LayoutInsets {
    public static final LayoutInsets DEFAULT = new LayoutInsets();

    private LayoutInsets() {}
}

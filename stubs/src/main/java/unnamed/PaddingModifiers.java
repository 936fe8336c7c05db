// Stand-in for foundation-layout's Modifier.padding(PaddingValues): padding is not drawn by the View layer, so the modifier passes through.
package unnamed;

public final class PaddingModifiers {
    private PaddingModifiers() {}

    public static Modifier withInsets(Modifier modifier, LayoutInsets insets) {
        return modifier;
    }
}

// Stand-in for foundation-layout's Modifier.padding(PaddingValues): padding is not drawn by the View layer, so the modifier passes through.
package unnamed;

public final class PaddingModifiers {
    private PaddingModifiers() {}

    public static Modifier withInsets(Modifier modifier, LayoutInsets insets) {
        return modifier;
    }

    // padding / align / weight under the settings screens' names.
    public static Modifier withScope(Modifier modifier, Object scope) { return modifier; }
    /**
     * align also returns the modifier unchanged, where Compose chains an alignment modifier.
     */
    public static Modifier align(Modifier modifier, Object scope) { return modifier; }
    public static Modifier padding(Modifier modifier, float all) { return modifier; }
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) { return modifier; }
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) { return modifier; }
    public static Modifier paddingAll(Modifier modifier, float all) { return modifier; }
    public static Modifier paddingOffset(Modifier modifier, float horizontal, float vertical, int defaults) { return modifier; }
    public static Modifier paddingVertical(Modifier modifier, float horizontal, float vertical) { return modifier; }
    public static Modifier paddingXY(Modifier modifier, float horizontal, float vertical) { return modifier; }
    public static Modifier paddingOnly(Modifier modifier, float start, float top, float end, float bottom, int defaults) { return modifier; }
}

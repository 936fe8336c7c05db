// Stand-in for material3's Text: a TextView (colour, size and style are not drawn).
package unnamed;

public final class TextKt {
    private TextKt() {}

    public static void Text(String text, j81 modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextAppearance style,
            rh0 composer, int changed, int changed1, int defaults) {
        ViewComposables.text(text, modifier, composer.c);
    }
}

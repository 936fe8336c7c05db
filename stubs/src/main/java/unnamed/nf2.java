// Stand-in for material3's Text under its shrunk name: a TextView (colour, size and style are not drawn).
package unnamed;

public final class nf2 {
    private nf2() {}

    public static void b(String text, j81 modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            mc2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, fg2 style,
            rh0 composer, int changed, int changed1, int defaults) {
        ViewComposables.text(text, modifier, composer.c);
    }
}

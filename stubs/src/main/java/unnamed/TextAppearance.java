// Stand-in for Compose UI's TextStyle under the screens' name: the View layer keeps the default text look.
package unnamed;

public final class TextAppearance {
    public final String name;

    /** TextStyle.copy: the View layer keeps the default text look. */
    public static TextAppearance copy(TextAppearance style, long color, long fontSize, Object weight, Object family, long spacing,
            long lineHeight, Object align, int defaults) {
        return style;
    }

    public TextAppearance(String name) {
        this.name = name;
    }
}

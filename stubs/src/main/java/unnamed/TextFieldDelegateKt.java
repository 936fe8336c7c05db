// Stand-in for Compose foundation's computeSizeForDefaultText (the default text size), only for the screen file's misplaced notifyFocusedRect.
package unnamed;

public final class TextFieldDelegateKt {
    private TextFieldDelegateKt() {}

    public static long computeSizeForDefaultText(Object style, Object density, Object fontResolver) {
        return 0L;
    }
}

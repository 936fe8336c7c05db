// Stand-in for Compose foundation's default text helpers under their shrunk name (field a = the empty text, a(...) = the default text size), only for the screen file's misplaced notifyFocusedRect.
package unnamed;

public final class qd2 {
    public static final String a = "";

    private qd2() {}

    public static long a(Object style, Object density, Object fontResolver) {
        return 0L;
    }
}

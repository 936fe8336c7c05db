// Stand-in for the Kotlin compiler's state-machine and when-branch failure helpers under their shrunk name.
package unnamed;

public final class c {
    private c() {}

    public static void p(String message) {
        throw new IllegalStateException(message);
    }

    public static void n() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}

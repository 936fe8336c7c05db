// Stand-in for the Kotlin compiler's state-machine and when-branch failure helpers under their shrunk name; also the R8-merged lambda that the screens' spacing arrangement (SpacedAligned) takes as its alignment, c(byte).
package unnamed;

public final class c {
    private c() {}

    public c(byte tag) {}

    public static void p(String message) {
        throw new IllegalStateException(message);
    }

    public static void n() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}

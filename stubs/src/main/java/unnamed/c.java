// Stand-in for the Kotlin compiler's state-machine failure helper under its shrunk name.
package unnamed;

public final class c {
    private c() {}

    public static void p(String message) {
        throw new IllegalStateException(message);
    }
}

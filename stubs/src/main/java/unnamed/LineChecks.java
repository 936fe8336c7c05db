// Stand-in for Compose foundation's requirePrecondition failure (throws IllegalArgumentException).
package unnamed;

public final class LineChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

// Stand-in for kotlin-stdlib's error(), check() and checkNotNull failures under their shrunk names.
package unnamed;

public final class Errors {
    private Errors() {}

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithState(Object state, String message) {
        throw new IllegalStateException(message + state);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }
}

// Stand-in for the Kotlin error() helper: throws IllegalStateException with the message.
package unnamed;

public final class Errors {
    private Errors() {}

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}

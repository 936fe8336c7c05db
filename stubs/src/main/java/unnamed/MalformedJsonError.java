// Stand-in for the shaded JSON parser's malformed-input error that ML Kit catches.
package unnamed;

public class MalformedJsonError extends RuntimeException {
    public MalformedJsonError(Throwable cause) {
        super(cause);
    }
}

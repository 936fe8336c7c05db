/*
 * Exception type that passes either a message or a cause to BaseException.
 */
package unnamed;

public final class ApiException2 extends BaseException {

    public ApiException2(String message) {
        super(message);
    }

    public ApiException2(Throwable cause) {
        super(cause);
    }
}

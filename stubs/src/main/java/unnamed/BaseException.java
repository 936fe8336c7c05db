// Stand-in for the unidentified library exception base of ApiException2 (ML Kit / Firebase): only its two constructors are called.
package unnamed;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}

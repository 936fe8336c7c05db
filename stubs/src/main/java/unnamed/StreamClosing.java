// Stand-in for kotlin-stdlib's CloseableKt.closeFinally under its shrunk name.
package unnamed;

import java.io.Closeable;

public final class StreamClosing {
    private StreamClosing() {}

    public static void closeAfterError(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}

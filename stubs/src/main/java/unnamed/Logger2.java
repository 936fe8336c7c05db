// Stand-in for the Kotlin compiler's exhaustive-when and Nothing failures, the require()/error() failures and a warning log line under their shrunk name.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Logger2 {
    private Logger2() {}

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void warn(String message) {
        android.util.Log.w("KaliBabel", message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void nothingReturned() {
        throw new kotlin.KotlinNothingValueException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** kotlin's error(message + value), as kotlinx-coroutines' CoroutineContext.job fails without a Job. */
    public static void warn(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}

// Stand-in for OkHttp's internal Util under its shrunk names: hands on to the real functions.
package unnamed;

import java.io.Closeable;
import okhttp3.internal.Util;

public final class HttpUtil {
    private HttpUtil() {}

    public static void closeQuietly(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    public static int delimiterOffset(String text, char delimiter, int start, int end) {
        return Util.delimiterOffset(text, delimiter, start, end);
    }

    public static int delimiterOffsetDefault(String text, char delimiter, int start, int end, int defaults) {
        return Util.delimiterOffset(text, delimiter, (defaults & 2) != 0 ? 0 : start, (defaults & 4) != 0 ? text.length() : end);
    }

    public static int trimStartIndex(int start, int end, String text) {
        return Util.indexOfFirstNonAsciiWhitespace(text, start, end);
    }

    public static int trimEndIndex(int start, int end, String text) {
        return Util.indexOfLastNonAsciiWhitespace(text, start, end);
    }
}

// Stand-in for OkHttp's Headers accessors under their shrunk names: hands on to the real Headers.
package unnamed;

import okhttp3.Headers;

public final class HeaderUtil {
    private HeaderUtil() {}

    public static String name(Headers headers, int index) {
        return headers.name(index);
    }

    public static String value(Headers headers, int index) {
        return headers.value(index);
    }
}

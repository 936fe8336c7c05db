// Stand-in for kotlin-stdlib's StringsKt under its shrunk name: hands on to the real functions.
package unnamed;

import kotlin.text.StringsKt;

public final class v82 {
    private v82() {}

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** isBlank. */
    public static boolean w(String text) {
        return StringsKt.isBlank(text);
    }

    /** The transform the conversation screen applies to provider names: trim. */
    public static String I(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }
}

// Stand-in for kotlin-stdlib's StringsKt under its shrunk name: hands on to the real functions.
package unnamed;

import kotlin.text.StringsKt;

public final class c92 {
    private c92() {}

    public static Integer m(String text) {
        return StringsKt.toIntOrNull(text);
    }
}

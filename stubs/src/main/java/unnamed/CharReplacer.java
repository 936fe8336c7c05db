// Stand-in for kotlin-stdlib's StringsKt.replace(char, char) under its shrunk name.
package unnamed;

import kotlin.text.StringsKt;

public final class CharReplacer {
    private CharReplacer() {}

    public static String replace(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}

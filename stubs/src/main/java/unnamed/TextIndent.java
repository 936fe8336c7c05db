// Stand-in for Kotlin's String.trimMargin() under the name Matrix4's toString uses.
package unnamed;

public final class TextIndent {
    public static String trim(String text) {
        return kotlin.text.StringsKt.trimMargin(text, "|");
    }
}

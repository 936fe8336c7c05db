// Stand-in for material3's OutlinedTextField: an EditText wired to onValueChange, its placeholder as hint (defaults mask bit 3 = enabled left default).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OutlinedTextFieldKt {
    private OutlinedTextFieldKt() {}

    public static void OutlinedTextField(String value, Function1 onValueChange, j81 modifier, boolean enabled, Object readOnly, Object textStyle,
            ls placeholder, Object label, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix,
            Object supportingText, boolean isError, int maxLines, int minLines, Object visualTransformation,
            Object keyboardOptions, rh0 composer, int changed, int changed1, int defaults) {
        ViewComposables.textField(value, onValueChange, (defaults & 8) != 0 || enabled, modifier, Slots.of(placeholder),
                composer.c);
    }
}

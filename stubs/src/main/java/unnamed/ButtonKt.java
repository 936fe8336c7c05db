// Stand-in for material3's TextButton: a Button labelled by its content (defaults mask bit 2 = enabled left default).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ButtonKt {
    private ButtonKt() {}

    public static void TextButton(Function0 onClick, j81 modifier, boolean enabled, Object shape, Object colors, Object padding,
            ls content, rh0 composer, int changed, int defaults) {
        ViewComposables.button(onClick, (defaults & 4) != 0 || enabled, modifier, Slots.scoped(content, null),
                composer.c);
    }
}

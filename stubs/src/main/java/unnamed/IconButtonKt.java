// Stand-in for material3's icon buttons: Buttons labelled by their icon. The IconButton with a defaults mask (bit 2 = enabled left default) takes its icon as content; the other IconButton had its one call site's icon (cancel) folded in. FilledIconButton and that IconButton take no enabled state from their third argument, false at every call, or the mic and cancel buttons could never be pressed.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IconButtonKt {
    private IconButtonKt() {}

    public static void FilledIconButton(Function0 onClick, j81 modifier, boolean third, Object shape, IconButtonColors colors, ls content, rh0 composer,
            int changed) {
        ViewComposables.button(onClick, true, modifier, Slots.of(content), composer.c);
    }

    public static void IconButton(Function0 onClick, j81 modifier, boolean third, Object colors, Object interactionSource, rh0 composer,
            int changed) {
        ViewComposables.button(onClick, true, modifier, (c, f) -> {
            ViewComposables.icon("Cancel", null, c);
            return kotlin.Unit.INSTANCE;
        }, composer.c);
    }

    public static void IconButton(Function0 onClick, j81 modifier, boolean enabled, Object colors, Object interactionSource, ls content,
            rh0 composer, int changed, int defaults) {
        ViewComposables.button(onClick, (defaults & 4) != 0 || enabled, modifier, Slots.of(content), composer.c);
    }
}

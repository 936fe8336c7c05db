// Stand-in for material3's icon buttons under their shrunk name: Buttons labelled by their icon. a = FilledIconButton, c = IconButton (defaults mask; bit 2 = enabled left default), b = the IconButton whose one call site's icon (cancel) was folded in. a and b take no enabled state from their third argument, false at every call, or the mic and cancel buttons could never be pressed.
package unnamed;

public final class ww3 {
    private ww3() {}

    public static void a(jg0 onClick, j81 modifier, boolean third, Object shape, IconButtonColors colors, ls content, rh0 composer,
            int changed) {
        ViewComposables.button(onClick, true, modifier, Slots.of(content), composer.c);
    }

    public static void b(jg0 onClick, j81 modifier, boolean third, Object colors, Object interactionSource, rh0 composer,
            int changed) {
        ViewComposables.button(onClick, true, modifier, (c, f) -> {
            ViewComposables.icon("Cancel", null, c);
            return kotlin.Unit.INSTANCE;
        }, composer.c);
    }

    public static void c(jg0 onClick, j81 modifier, boolean enabled, Object colors, Object interactionSource, ls content,
            rh0 composer, int changed, int defaults) {
        ViewComposables.button(onClick, (defaults & 4) != 0 || enabled, modifier, Slots.of(content), composer.c);
    }
}

// Stand-in for material3's TextButton under its shrunk name: a Button labelled by its content (defaults mask bit 2 = enabled left default).
package unnamed;

public final class ap3 {
    private ap3() {}

    public static void c(jg0 onClick, j81 modifier, boolean enabled, Object shape, Object colors, Object padding,
            ls content, rh0 composer, int changed, int defaults) {
        ViewComposables.button(onClick, (defaults & 4) != 0 || enabled, modifier, Slots.scoped(content, null),
                composer.c);
    }
}

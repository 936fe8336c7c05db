// Stand-in for material3's Card under its shrunk name: a vertical LinearLayout; c = the clickable Card (its click on the layout; its third argument, false at the one call, is not read as enabled), d = Card.
package unnamed;

public final class wp3 {
    private wp3() {}

    public static void c(jg0 onClick, j81 modifier, boolean third, Object shape, Object colors, Object elevation,
            ls content, rh0 composer, int changed) {
        ViewComposables.column(new j81(onClick, modifier != null ? modifier.description : null),
                Slots.scoped(content, null), composer.c);
    }

    public static void d(j81 modifier, Object shape, CardColors colors, Object elevation, ls content, rh0 composer, int changed) {
        ViewComposables.column(modifier, Slots.scoped(content, null), composer.c);
    }
}

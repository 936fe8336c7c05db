// Stand-in for material3's Card: a vertical LinearLayout; the clickable Card puts its click on the layout (its third argument, false at the one call, is not read as enabled).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CardKt {
    private CardKt() {}

    public static void Card(Function0 onClick, j81 modifier, boolean third, Object shape, Object colors, Object elevation,
            ls content, rh0 composer, int changed) {
        ViewComposables.column(new j81(onClick, modifier != null ? modifier.description : null),
                Slots.scoped(content, null), composer.c);
    }

    public static void Card(j81 modifier, Object shape, CardColors colors, Object elevation, ls content, rh0 composer, int changed) {
        ViewComposables.column(modifier, Slots.scoped(content, null), composer.c);
    }
}

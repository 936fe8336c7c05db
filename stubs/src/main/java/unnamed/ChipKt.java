// Stand-in for material3's AssistChip: a Button labelled by its label slot (its fourth argument, false at the one call, is not read as enabled).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ChipKt {
    private ChipKt() {}

    public static void AssistChip(Function0 onClick, ls label, j81 modifier, boolean fourth, Object leadingIcon, Object trailingIcon,
            Object shape, Object colors, rh0 composer, int changed) {
        ViewComposables.button(onClick, true, modifier, Slots.of(label), composer.c);
    }
}

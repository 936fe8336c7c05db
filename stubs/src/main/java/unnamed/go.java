// Stand-in for material3's AssistChip under its shrunk name: a Button labelled by its label slot (its fourth argument, false at the one call, is not read as enabled).
package unnamed;

public final class go {
    private go() {}

    public static void b(jg0 onClick, ls label, j81 modifier, boolean fourth, Object leadingIcon, Object trailingIcon,
            Object shape, Object colors, rh0 composer, int changed) {
        ViewComposables.button(onClick, true, modifier, Slots.of(label), composer.c);
    }
}

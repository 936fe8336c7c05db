// Stand-in for material3's TopAppBar (TopAppBarKt): a horizontal LinearLayout of the title and the actions.
package unnamed;

public final class TopAppBarKt {
    private TopAppBarKt() {}

    public static void a(ls title, ls actions, rh0 composer) {
        ViewComposables.row(null, (c, f) -> {
            title.invoke(c, 0);
            if (actions != null) {
                actions.invoke(c, 0);
            }
            return kotlin.Unit.INSTANCE;
        }, composer.c);
    }
}

// Stand-in for material3's AlertDialog under its shrunk name: inline in the View tree (no window of its own), a vertical LinearLayout of title, text and the dismiss and confirm buttons.
package unnamed;

public final class lj3 {
    private lj3() {}

    public static void a(jg0 onDismissRequest, ls confirmButton, j81 modifier, ls dismissButton, ls title, ls text,
            Object shape, long containerColor, long iconColor, long titleColor, long textColor, Object properties,
            rh0 composer, int changed, int defaults) {
        ViewComposables.column(modifier, (c, f) -> {
            if (title != null) {
                title.invoke(c, 0);
            }
            if (text != null) {
                text.invoke(c, 0);
            }
            ViewComposables.row(null, (c2, f2) -> {
                if (dismissButton != null) {
                    dismissButton.invoke(c2, 0);
                }
                confirmButton.invoke(c2, 0);
                return kotlin.Unit.INSTANCE;
            }, c);
            return kotlin.Unit.INSTANCE;
        }, composer.c);
    }
}

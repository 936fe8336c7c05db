// Stand-in for material3's Scaffold: a vertical LinearLayout of the top bar, the content (given zero padding) and the snackbar host.
package unnamed;

public final class ScaffoldKt {
    private ScaffoldKt() {}

    public static void Scaffold(j81 modifier, ls topBar, ls bottomBar, ls snackbarHost, ls floatingActionButton, int fabPosition,
            long containerColor, long contentColor, Object insets, ls content, rh0 composer, int changed, int defaults) {
        ViewComposables.column(modifier, (c, f) -> {
            if (topBar != null) {
                topBar.invoke(c, 0);
            }
            content.invoke(new PaddingValuesImpl(0F, 0F, 0F, 0F), c, 0);
            if (bottomBar != null) {
                bottomBar.invoke(c, 0);
            }
            if (snackbarHost != null) {
                snackbarHost.invoke(c, 0);
            }
            return kotlin.Unit.INSTANCE;
        }, composer.c);
    }
}

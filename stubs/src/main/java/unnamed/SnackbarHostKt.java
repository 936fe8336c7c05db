// Stand-in for material3's SnackbarHost composable (SnackbarHostKt): the state's current snackbar as a Snackbar (PanelComposer) of its message and action button.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostKt {
    private SnackbarHostKt() {}

    public static void a(SnackbarHostState state, rh0 composer) {
        SnackbarHostState.SnackbarData data = state.current.getValue();
        composer.V(-1123);
        if (data != null) {
            ComposableLambda action = data.actionLabel == null ? null
                    : (ComposableLambda) ComposableLambdaKt.rememberComposableLambda(-1124, (Function2) (c, f) -> {
                        ViewComposables.button(() -> {
                            data.performAction();
                            return Unit.INSTANCE;
                        }, true, null, (c2, f2) -> {
                            ViewComposables.text(data.actionLabel, null, c2);
                            return Unit.INSTANCE;
                        }, ((rh0) c).c);
                        return Unit.INSTANCE;
                    }, composer);
            ComposableLambda content = (ComposableLambda) ComposableLambdaKt.rememberComposableLambda(-1125, (Function2) (c, f) -> {
                ViewComposables.text(data.message, null, ((rh0) c).c);
                return Unit.INSTANCE;
            }, composer);
            // Appears at once, without the fade and scale animation of material3's SnackbarHost.
            PanelComposer.compose(null, action, null, null, 0L, 0L, 0L, 0L, content, composer, 0);
        }
        composer.p(false);
    }
}

// Stand-in for material3's Snackbar (PanelWrapper is its restart lambda): a vertical LinearLayout of its message and its action.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PanelComposer {
    private PanelComposer() {}

    public static void compose(Modifier modifier, ComposableLambda action, ComposableLambda dismissAction, Shape shape,
            long containerColor, long contentColor, long actionColor, long dismissActionColor, ComposableLambda content,
            Composer composer, int changed) {
        rh0 r = rh0.of(composer);
        r.W(-1235788955);
        if (r.N(changed & 1, true)) {
            // Shape and all four colours are ignored, unlike Snackbar; content, action and dismiss
            // action stack in that order.
            ViewComposables.column(modifier, (c, f) -> {
                content.invoke(c, 0);
                if (action != null) {
                    action.invoke(c, 0);
                }
                if (dismissAction != null) {
                    dismissAction.invoke(c, 0);
                }
                return kotlin.Unit.INSTANCE;
            }, r.c);
        } else {
            r.Q();
        }
        RecomposeScope scope = r.r();
        if (scope != null) {
            scope.updateScope = new PanelWrapper(modifier, action, dismissAction, shape, containerColor, contentColor, actionColor,
                    dismissActionColor, content, changed);
        }
    }
}

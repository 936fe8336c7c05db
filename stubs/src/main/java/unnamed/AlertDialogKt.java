// Stand-in for material3's AlertDialog: inline in the View tree (no window of its own), its AlertDialogContent (SheetLayout) with the dismiss and confirm buttons in a row.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogKt {
    private AlertDialogKt() {}

    public static void AlertDialog(Function0 onDismissRequest, ls confirmButton, j81 modifier, ls dismissButton, ls title, ls text,
            Object shape, long containerColor, long iconColor, long titleColor, long textColor, Object properties,
            rh0 composer, int changed, int defaults) {
        ls buttons = ComposableLambdaKt.rememberComposableLambda(-1820461, (Function2) (c, f) -> {
            ViewComposables.row(null, (c2, f2) -> {
                if (dismissButton != null) {
                    dismissButton.invoke(c2, 0);
                }
                confirmButton.invoke(c2, 0);
                return kotlin.Unit.INSTANCE;
            }, ((rh0) c).c);
            return kotlin.Unit.INSTANCE;
        }, composer);
        SheetLayout.content((ContentLambda) buttons, modifier, (ContentLambda) title, (ContentLambda) text, null,
                containerColor, iconColor, titleColor, textColor, 0L, composer, 0);
    }
}

// Stand-in for Compose UI's LocalClipboard under its shrunk name (f): the clipboard of the context ComposeView provides.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class lu {
    public static final p70 f = new p70(clipboardLocal());

    private lu() {}

    private static ProvidableCompositionLocal clipboardLocal() {
        return CompositionLocalKt.compositionLocalWithComputedDefaultOf(scope -> new zo(
                (android.content.Context) scope.getCurrentValue(ViewComposables.LocalContext)));
    }
}

// Stand-in for Compose UI's LocalClipboard: the clipboard of the context ComposeView provides.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class CompositionLocalsKt {
    public static final p70 LocalClipboard = new p70(clipboardLocal());

    private CompositionLocalsKt() {}

    private static ProvidableCompositionLocal clipboardLocal() {
        return CompositionLocalKt.compositionLocalWithComputedDefaultOf(scope -> new Clipboard(
                (android.content.Context) scope.getCurrentValue(ViewComposables.LocalContext)));
    }
}

// Stand-in for androidx.core's EditorInfoCompat.Api30Impl: hands on to the platform's EditorInfo.setInitialSurroundingText.
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoApi30 {
    private EditorInfoApi30() {}

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
        editorInfo.setInitialSurroundingText(text);
    }
}

// Stand-in for androidx.emoji2's EmojiCompat as the emoji input connection calls it: emoji2 is not served and never configured here, so deletions go on to the wrapped connection.
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public final class EmojiSupport {
    public static boolean isConfigured() {
        return false;
    }

    public static EmojiSupport get() {
        throw new IllegalStateException("EmojiCompat is not initialized.");
    }

    public void updateEditorInfo(EditorInfo editorInfo) {
    }

    public static boolean handleDeleteSurroundingText(InputConnection connection, Editable editable, int beforeLength,
            int afterLength, boolean inCodePoints) {
        return false;
    }
}

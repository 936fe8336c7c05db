/*
 * Wraps a TextView's InputConnection so that both delete-surrounding-text calls, in chars and in
 * code points, go first to EmojiSupport with the editor's current editable text.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

/**
 * Deletions go first to EmojiSupport.handleDeleteSurroundingText. The wrapped connection sees a
 * deletion only when that call returns false.
 */
public final class SurroundingDeleteInputConnection extends InputConnectionWrapper {
    public final TextView editor;
    public final JobKey guard;

    public SurroundingDeleteInputConnection(TextView editText, InputConnection target, EditorInfo editorInfo) {
        // With mutable set to false, setTarget cannot later swap in a different connection.
        super(target, false);
        this.guard = new JobKey((byte) 17);
        this.editor = editText;
        // EditorInfo passes through unchanged unless EmojiSupport is configured.
        if (EmojiSupport.isConfigured()) {
            EmojiSupport.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = editor.getEditableText();
        // The final argument is false here and true in the code-point variant, which is the only
        // difference between the two paths.
        return EmojiSupport.handleDeleteSurroundingText(
                this, editable, beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength)
                ;
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = editor.getEditableText();
        return EmojiSupport.handleDeleteSurroundingText(
                this, editable, beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
                ;
    }
}

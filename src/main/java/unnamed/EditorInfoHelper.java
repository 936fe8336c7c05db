/*
 * Fills an EditorInfo with the text around the cursor for input methods. On API 30 and later the
 * platform setter does the work. Older releases get the text and selection written into the extras
 * bundle instead, with password fields hidden and text longer than 2048 chars cut to a window
 * around the selection.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper {
    public static void populateSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.R) {
            EditorInfoApi30.setInitialSurroundingText(editorInfo, charSequence);
            return;
        }
        // Throws NullPointerException for null text before the older-release path runs.
        charSequence.getClass();
        if (sdkInt >= Build.VERSION_CODES.R) {
            EditorInfoApi30.setInitialSurroundingText(editorInfo, charSequence);
            return;
        }
        int selStart = editorInfo.initialSelStart;
        int selEnd = editorInfo.initialSelEnd;
        // The selection may be stored reversed; swapping makes start ≤ end for the bounds check
        // and the slicing.
        if (selStart > selEnd) {
            int swap = selStart;
            selStart = selEnd;
            selEnd = swap;
        }
        int length = charSequence.length();
        // An out-of-range selection stores null text with head and end both 0.
        if (selStart < 0 || selEnd > length) {
            putSurroundingTextExtras(editorInfo, null, 0, 0);
            return;
        }
        int inputType = editorInfo.inputType;
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        // password inputs never expose their text
        if (variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            putSurroundingTextExtras(editorInfo, null, 0, 0);
            return;
        }
        if (length <= 2048) {
            putSurroundingTextExtras(editorInfo, charSequence, selStart, selEnd);
            return;
        }
        int selLength = selEnd - selStart;
        // A selection longer than 1024 chars is left out of the window and collapses to a cursor.
        int keptSelLength = selLength > 1024 ? 0 : selLength;
        int textAfter = charSequence.length() - selEnd;
        int budget = 2048 - keptSelLength;
        // Text before the selection gets at most 80% of the budget, and the rest goes after it.
        // Example: length 5000, cursor at 3000: the budget is 2048 and the before cap is 1638, so
        // after = min(2000, 410) = 410 and before = min(3000, 1638) = 1638. The window is
        // 1362..3410, with the cursor at 1638.
        int afterLength = Math.min(textAfter, budget - Math.min(selStart, (int) (budget * 0.8d)));
        int beforeLength = Math.min(selStart, budget - afterLength);
        int start = selStart - beforeLength;
        // Each window edge moves inward by one char if it would split a surrogate pair.
        if (Character.isLowSurrogate(charSequence.charAt(start))) {
            start++;
            beforeLength--;
        }
        if (Character.isHighSurrogate(charSequence.charAt((selEnd + afterLength) - 1))) {
            afterLength--;
        }
        int newSelEnd = beforeLength + keptSelLength;
        int totalLength = newSelEnd + afterLength;
        // When the selection is dropped, the text before and after it is joined without it, so
        // head and end coincide at beforeLength.
        if (keptSelLength != selLength) {
            charSequence = TextUtils.concat(charSequence.subSequence(start, start + beforeLength), charSequence.subSequence(selEnd, afterLength + selEnd));
        } else {
            charSequence = charSequence.subSequence(start, totalLength + start);
        }
        putSurroundingTextExtras(editorInfo, charSequence, beforeLength, newSelEnd);
    }

    /**
     * Creates the extras bundle if absent, then stores a SpannableStringBuilder copy of the text
     * (or null) plus the selection head and end under the EditorInfoCompat keys.
     */
    public static void putSurroundingTextExtras(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannableStringBuilder = charSequence != null ? new SpannableStringBuilder(charSequence) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }
}

/*
 * Asks the platform TextClassifier to adjust a selection and returns the suggested range, while
 * also refreshing the helper's stored classification for that range.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

internal suspend fun TextClassifier.suggestSelectionSuspend(
    text: CharSequence,
    selection: TextRange,
    model: TextClassificationHelper,
): TextRange {
    val start = selection.start
    val end = selection.end

    // From API 31, the request can ask for a classification as well; when one comes back, it is
    // stored directly, without the extra classifyText call in model.suggestSelection.
    return if (Build.VERSION.SDK_INT >= 31) {
        val request = TextSelection.Request.Builder(text, start, end).apply {
            setDefaultLocales(model.getLocaleList())
            TextSelectionHelper.enableTextClassification(this)
        }.build()
        // This local shadows the selection parameter; from here on it is the platform's
        // suggestion.
        val selection = suggestSelection(request)
        TextRange(
            start = selection.selectionStartIndex,
            end = selection.selectionEndIndex,
        ).also {
            if (selection.textClassification != null) {
                val value =
                    model.buildResult(text, it, selection.textClassification!!)

                // Written under the helper's mutex, like its other reads and writes of stateFlow.
                model.mutex.withLock { model.stateFlow.value = value }
            } else {
                model.suggestSelection(text, it, this)
            }
        }
    } else {
        val request = TextSelection.Request.Builder(text, start, end).apply {
            setDefaultLocales(model.getLocaleList())
        }.build()
        val selection = suggestSelection(request)
        TextRange(
            start = selection.selectionStartIndex,
            end = selection.selectionEndIndex,
        ).also {
            model.suggestSelection(text, it, this)
        }
    }
}

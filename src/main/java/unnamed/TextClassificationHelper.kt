/*
 * Holds the latest text classification, with one icon slot per action, in a StateFlow.
 * suggestSelection checks under the mutex whether this text and selection already have a result,
 * classifies outside the lock, then stores the new result under the lock. suggestSelectionSuspend
 * either calls it or stores a result built with buildResult itself. getLocaleList supplies the
 * locales for both selection and classification requests.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Classifies selected text and keeps the latest result, together with the icons of its actions,
 * in [stateFlow]; [mutex] guards every read and write of it.
 */
internal class TextClassificationHelper(val scope: CoroutineContext,
    val context: Context,
    val settingsRepo: TextSettingsRepository,
    val userLocales: LocalePreferences?) :
    TextClassifierInterface {

    val mutex = Mutex()
    val stateFlow = MutableStateFlow<ClassificationResult?>(null)

    var classifier: TextClassifier? = null
    val lock = Object()

    suspend fun suggestSelection(
        text: CharSequence,
        currentSelection: TextRange,
        classifier: TextClassifier) {

        // Only the check runs under the lock. The return inside it leaves suggestSelection
        // entirely, and withLock still releases the mutex on the way out.
        mutex.withLock {
            // Both the text and the selection must match; the same range over different text is
            // classified again.
            stateFlow.value.let { result ->
                if (
                    result != null &&
                    currentSelection == result.selection &&
                    text == result.text
                ) return //Return early if already has result
            }
        }

        val start = currentSelection.start
        val end = currentSelection.end

        val request = TextClassification.Request.Builder(text, start, end)
            .setDefaultLocales(getLocaleList())
            .build()
        // Per the platform API, classifyText blocks the calling thread until the classifier
        // answers, and the mutex is not held during the call.
        val classification = classifier.classifyText(request)

        buildResult(text, currentSelection, classification).let { value ->
            mutex.withLock { stateFlow.value = value }
        }
    }

    /**
     * Adds one list entry per action, in order. The first action always gets its icon loaded, and
     * later ones only when shouldShowIcon is true. Actions without an icon, or skipped ones, hold
     * null. Example: three actions where only the third shows its icon give [icon0, null, icon2].
     */
    internal fun buildResult(
        text: CharSequence,
        selection: TextRange,
        classification: TextClassification): ClassificationResult =
        ClassificationResult(
            text,
            selection,
            classification,
            buildList {
                (0..classification.actions.lastIndex).forEach { idx ->
                    classification.actions[idx].let { action ->
                        add(
                            (if (idx == 0 || action.shouldShowIcon()) action else null)?.
                            icon?.loadDrawable(context)
                        )
                    }
                }
            }
        )

    /**
     * Uses all user locale preferences, in order, when they are given; otherwise only the first of
     * the default user locales.
     */
    internal fun getLocaleList(): LocaleList =
        userLocales?.let { locales ->
            LocaleList(*(locales.map { it.platformLocale }).toTypedArray())
        } ?: LocaleList(LocalePreferences.defaultUserLocales.locales[0].platformLocale)
}

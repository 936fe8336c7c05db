/*
 * Packs two suspend bodies into one class: each public constructor fixes kind and a receiver, and
 * invoke casts receiver, text and its argument back to the types that constructor took.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate

import java.io.Serializable

// Two coroutine bodies sharing one class; [kind] selects which one runs.
class TextClassifierCoroutine private constructor(
    val kind: Byte,
    val receiver: Any,
    val text: Serializable,
    val timeout: Long,
) {
    internal constructor(helper: TextClassificationHelper, text: String, timeout: Long) : this(0, helper, text, timeout)

    constructor(controller: ScrollController, timeout: Long, progress: ScrollProgress) : this(1, controller, progress, timeout)

    /**
     * The argument must be a TextClassifier when kind is 0 and a ScrollStepScope for any other
     * kind, or a cast throws ClassCastException.
     */
    suspend operator fun invoke(argument: Any) {
        when (kind.toInt()) {
            0 -> (receiver as TextClassificationHelper).suggestSelection(text as String, TextRange(timeout), argument as TextClassifier)
            else -> {
                val controller = receiver as ScrollController
                val distance = controller.distanceFor(timeout)
                val step = ScrollStep(text as ScrollProgress, controller, argument as ScrollStepScope, 7)
                // Animates from 0 to the distance, handing every frame to [step].
                animate(0f, distance, block = step)
            }
        }
    }
}

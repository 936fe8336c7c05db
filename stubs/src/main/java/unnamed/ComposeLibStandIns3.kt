// Stand-in for Compose ui/foundation internals more first-commit library files name: compile-only, the View-backed UI runs none of them.
package unnamed

import kotlin.coroutines.Continuation
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextSelection
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.channels.Channel

/** AndroidComposeView's pointer event channel as PackedFloatsSuspendLambda sends to it. */
abstract class MirrorView {
    val pointerInputEvents: Channel<Long>? = null
}

object PointerEventChannels {
    @JvmStatic
    fun send(channel: Channel<Long>?, value: Long, continuation: Any?): Any? = throw UnsupportedOperationException()
}

/** Modifier.Node, the magnifier node and the suspending pointer input node as PointerInputCoroutine names them. */
typealias NodeBase = NodeLink

abstract class PointerDragNode : NodeLink() {
    val signalChannel: Channel<Unit>? = null
    val pending: PlatformMagnifier? = null
}

interface PlatformMagnifier {
    fun update()
}

abstract class PointerInputNode : NodeLink(), PointerInputScope, PointerDensity {
    abstract val pointerInputEventHandler: PointerInputEventHandler
    abstract val lock: Any
    abstract val handlers: MutableList<DensityDelegate>
    abstract val size: Long
    abstract val currentEvent: PointerEvent
    abstract fun coroutineScope(): kotlinx.coroutines.CoroutineScope
}

/** TaskRunner's queue and the batch it signals. */
class BufferQueue(capacity: Int)

interface EventBatch {
    val items: List<Any?>
}

interface BatchItem {
    fun signal()
}

/** foundation's smart-selection pieces as TextClassificationHelper names them. */
interface TextClassifierInterface

interface TextSettingsRepository

class ClassificationResult(val text: CharSequence, val selection: TextRange, val classification: TextClassification, val icons: List<Any?>)

/** Compose ui-text's LocaleList (current = the default user locales) and Locale. */
class LocalePreferences(val locales: List<IntlLocale>) : Iterable<IntlLocale> by locales {
    companion object {
        val defaultUserLocales: LocalePreferences
            get() = LocalePreferences(listOf(IntlLocale(java.util.Locale.getDefault())))
    }
}

class IntlLocale(val platformLocale: java.util.Locale)

object TextSelectionHelper {
    fun enableTextClassification(builder: TextSelection.Request.Builder) {
        builder.setIncludeTextClassification(true)
    }
}

fun TextRange(start: Int, end: Int): TextRange = TextRange((start.toLong() shl 32) or (end.toLong() and 0xffffffffL))

/** The unidentified scroll animation TextClassifierCoroutine's second body runs. */
interface ScrollController {
    fun distanceFor(timeout: Long): Float
}

interface ScrollProgress : java.io.Serializable

interface ScrollStepScope

class ScrollStep(progress: ScrollProgress, controller: ScrollController, scope: ScrollStepScope, kind: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float): Unit = throw UnsupportedOperationException()
}

/** ContentInViewNode.launchAnimation's pieces as TimedRunContinuation names them (node, animation state, spec, scrolling driver, request queue). */
interface TaskHandle

interface Handle {
    fun release()
}

interface JobHandle

interface CoroutineScopeHandle {
    fun coroutineContext(): kotlin.coroutines.CoroutineContext
}

object JobLookup {
    fun job(context: kotlin.coroutines.CoroutineContext): JobHandle? = throw UnsupportedOperationException()
}

enum class EventDispatcher { Default }

interface RequestQueue {
    fun resumeAll()

    fun cancelAll(cause: Throwable?)
}

interface ScrollDriver {
    val flingBehavior: DecayFlingBehavior
    val orientation: ScrollAxis

    fun reverseIfNeeded(value: Float): Float

    fun scroll(priority: EventDispatcher, block: BringIntoViewBlock, continuation: Continuation<Any?>): Any?
}

abstract class RuntimeHost {
    abstract val pendingRequests: RequestQueue
    abstract val driver: ScrollDriver
    var running = false
    var tracking = false
}

class BringIntoViewBlock(handle: TaskHandle, host: RuntimeHost, timeoutHandle: Handle, timeoutMs: Long, job: JobHandle?, completion: Continuation<Any?>?)

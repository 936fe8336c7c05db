// Stand-in for the library names SpeechRecognitionCoroutine's library bodies call (kotlinx coroutineScope/awaitClose/collectWhile/stateIn, Compose animation, material3 snackbar, foundation drag and gestures, an unidentified frame runner): hand-offs where the library is on the class path, declarations otherwise.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@Suppress("UNCHECKED_CAST")
object CoroutineScopes {
    @JvmStatic
    fun coroutineScope(block: suspend CoroutineScope.() -> Unit, continuation: Continuation<*>): Any? {
        val call: suspend () -> Unit = { kotlinx.coroutines.coroutineScope(block) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

@Suppress("UNCHECKED_CAST")
object Producers {
    @JvmStatic
    fun awaitClose(scope: ProducerScope<*>, block: () -> Unit, continuation: Continuation<*>): Any? {
        val call: suspend () -> Unit = { scope.awaitClose(block) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}


// Compose runtime State and animation-core Animatable / AnimationSpec.
interface MutableStateHolder {
    val value: Any?
}

interface AnimationConfig

// material3 SnackbarHostState / SnackbarVisuals / SnackbarDuration.
interface SnackbarHost {
    fun showSnackbar(message: SnackbarMessage, continuation: Continuation<*>): Any?
}

class SnackbarMessage(val message: String, val actionLabel: String?, val duration: SnackbarLength)

enum class SnackbarLength { Short, Long, Indefinite }

// foundation Draggable: DragEvent kinds, DraggableNode, Orientation; ui.unit.Velocity packed in a Long.
class DragStopped(val velocity: Long)

object DragCancelled

class DragDelta(val delta: Long)

interface DragChannel {
    fun receive(continuation: Continuation<*>): Any?
}

interface DragChannelOwner {
    val channel: DragChannel?
}

class DragLambda(val scope: Any?, val first: Any?, val second: Any?, val tag: Int)

interface DragStopHandler {
    fun invoke(scope: CoroutineScope, velocity: Float, continuation: Continuation<*>): Any?
}

interface DragNode {
    val onDragStopped: DragStopHandler
    val reverseDirection: Boolean
}

enum class DragOrientation { Vertical, Horizontal }

object VelocityMath {
    @JvmStatic
    fun x(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

    @JvmStatic
    fun y(velocity: Long): Float = Float.fromBits(velocity.toInt())

    /** Velocity.copy(x, y) with the defaults mask (1 keeps x, 2 keeps y). */
    @JvmStatic
    fun copy(velocity: Long, nx: Float, ny: Float, mask: Int): Long =
        ((if (mask and 1 != 0) x(velocity) else nx).toRawBits().toLong() shl 32) or ((if (mask and 2 != 0) y(velocity) else ny).toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun times(factor: Float, velocity: Long): Long =
        ((factor * x(velocity)).toRawBits().toLong() shl 32) or ((factor * y(velocity)).toRawBits().toLong() and 0xffffffffL)
}

// kotlinx collectWhile / stateIn internals, and an unidentified combine-and-select collector.
interface EventFlow {
    fun collect(collector: Any?, continuation: Continuation<*>): Any?
}

class FlowCollectorAdapter(val predicate: Any?, val collector: Any?, val tag: Int)

class FlowAbortedException(val owner: Any?) : Exception()

interface MutableValueFlow {
    fun updateState(expected: Any?, newState: Any?): Boolean
}

enum class ShareCommand { START, STOP, STOP_AND_RESET_REPLAY_CACHE }

object NoValueMarker {
    @JvmField
    val value = Any()
}

interface SourceFlow

interface ValuePair {
    val second: Any?
}

interface ItemSelector {
    fun selector(): Any?
}

interface ValueCollector

class SelectedItemCollector(val selector: ItemSelector, val collector: ValueCollector)

// foundation detectTapAndPress: PointerInputScope, PressGestureScopeImpl, awaitEachGesture.
interface GestureScope

class GestureState(val scope: GestureScope)

interface SuspendHandler

class GestureHandlerCoroutine(
    val scope: CoroutineScope,
    val state: GestureState,
    val onPress: SuspendHandler,
    val onTap: Function1<Any?, Any?>,
    completion: Continuation<*>?,
)

interface Gestures {
    companion object {
        /**
         * This stub returns Unit at once and never runs the handler. Foundation's awaitEachGesture
         * runs it for one gesture after another until the coroutine is cancelled.
         */
        @JvmStatic
        fun awaitEachGesture(scope: GestureScope, handler: GestureHandlerCoroutine, continuation: Continuation<*>): Any? = Unit
    }
}

// The unidentified frame runner of variant 13.
interface FrameListener

interface ListenerOwner {
    fun listeners(): MutableCollection<FrameListener>
}

interface FrameDriver {
    val scopeContext: CoroutineContext
    val dispatcher: CoroutineDispatcher
}

class ScopeHolder {
    var scope: CoroutineScope? = null
}

class FrameTask(val driver: FrameDriver, completion: Continuation<*>?)

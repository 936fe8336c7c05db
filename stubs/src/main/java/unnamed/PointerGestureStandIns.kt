// Stand-in for Compose ui/foundation pointer-gesture internals (Density, PointerEvent, PointerEventPass, the timeout exceptions, ViewConfiguration, drag and text-selection gesture helpers) as DensityDelegate, DragGestureContinuation and GestureWaitKt name them: compile-only, the View-backed UI runs no gesture engine.
package unnamed

import kotlinx.coroutines.CancellationException

/** Density as the pointer scope names its conversions (packed sizes and sp as Long). */
interface PointerDensity {
    fun toPixelSize(value: Long): Long
    fun toPackedSp(value: Float): Long
    fun pxToDp(value: Float): Float
    fun dpToPx(value: Float): Float
    fun density(): Float
    fun packedToPx(value: Long): Float
    fun roundPackedToPx(value: Long): Int
    fun roundToPx(value: Float): Int
    fun packedToDp(value: Long): Float
    fun toDpSize(value: Long): Long
    fun fontScale(): Float
    fun intToDp(value: Int): Float
    fun pxToPackedSp(value: Float): Long
}

enum class PointerPass { Main }

interface PointerEvent {
    val changes: List<PointerChange>
    val modifiers: Int
    val uptimeMillis: Long
}

class PointerTimeoutException(time: Long) : CancellationException("Timed out after $time ms")

object CancelledTimeout {
    @JvmField val instance = CancellationException("Timeout cancelled")
}

/** The watcher job withTimeout launches. */
fun TimeoutWatcher(timeMillis: Long, scope: DensityDelegate, unused: Any?): Function2<Any?, Any?, Any?> =
    throw UnsupportedOperationException()

interface ViewConfig {
    fun minimumTouchTargetSize(): Long
    fun pressTimeoutMillis(): Long
}

interface LayoutNodeConfig {
    val viewConfiguration: ViewConfig
}

object NodeLookup {
    fun requireLayoutNode(node: PointerInputNode): LayoutNodeConfig = throw UnsupportedOperationException()
}

enum class DragResult { Drag, Up, Cancel }

interface PointerState {
    val packedOffset: Long
}

enum class PressResult { Up, Drag, Timeout, Cancel }

interface GestureConfig {
    val clicks: Int
}

/** TextDragObserver as GestureWaitKt calls it. */
interface GestureCallbacks {
    fun onStart(position: Long, mode: Observer)
    fun onDrag(position: Long)
    fun onStop()
    fun onCancel()
}

object SelectionModes {
    val Initial: Observer = object : Observer {}
}

object ChangeFilter {
    fun isSettled(change: PointerChange): Boolean = throw UnsupportedOperationException()
    fun isConsumable(change: PointerChange): Boolean = change.changedToUp()
}

/**
 * In this stub, both throw UnsupportedOperationException, unlike Compose's Offset, whose
 * getDistance returns the offset's length and whose minus returns the difference of two offsets.
 */
object Offsets {
    fun distance(offset: Long): Float = throw UnsupportedOperationException()
    fun minus(a: Long, b: Long): Long = throw UnsupportedOperationException()
}

/**
 * Throws UnsupportedOperationException in this stub, unlike Compose's pointerSlop, which returns
 * the slop distance for the given pointer type from the ViewConfiguration.
 */
fun pointerSlop(config: ViewConfig, type: Int): Float = throw UnsupportedOperationException()

val DensityDelegate.currentEvent: PointerEvent get() = node.currentEvent

fun DensityDelegate.getNodeConfig(): ViewConfig = viewConfiguration()

suspend fun DensityDelegate.awaitPointerType(pass: PointerPass): PointerEvent = awaitEvent(pass) as PointerEvent

suspend fun DensityDelegate.awaitDown(): PointerEvent = pollUntilSettled()

suspend fun DensityDelegate.awaitPointerLambda(state: PointerState): Any? = throw UnsupportedOperationException()

suspend fun DensityDelegate.drag(id: Long, onDrag: (PointerChange) -> Unit): Boolean = throw UnsupportedOperationException()

suspend fun DensityDelegate.awaitLongPressOrCancel(id: Long): PointerChange? = throw UnsupportedOperationException()

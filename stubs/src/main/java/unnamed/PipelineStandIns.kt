// Stand-in for the Compose foundation internals that PipelineCoroutine's kinds 0 and 2 and DelayedRunner's variant 1 use (bring-into-view runner, text size resolution, selection writes): only to compile; the View-backed UI does not run them.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

class PixelSize(val packedValue: Long) {
    val isEmpty: Boolean get() = (packedValue shr 32) == 0L || (packedValue and 0xffffffffL) == 0L
    override fun equals(other: Any?) = other is PixelSize && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()
}

fun sizeOf(width: Int, height: Int) = PixelSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))

class UnitScale(private val scale: Float) {
    fun toPixels(value: Int): Int = (value * scale).toInt()
}

open class SizeResolver

class DefaultSizeResolver(val dispatcher: CoroutineDispatcher = Dispatchers.Default) : SizeResolver()

class ResolveSizeTask(val text: String, val size: PixelSize, val resolver: DefaultSizeResolver)

class DispatchTask(val resolver: DefaultSizeResolver, val task: ResolveSizeTask, val tag: Int) : suspend (CoroutineScope) -> PixelSize? {
    override suspend fun invoke(scope: CoroutineScope): PixelSize? = task.size
}

class EditorDocument(val text: String)

class EditorValue2(val document: EditorDocument)

class EditorState(val unitScale: UnitScale, initial: EditorValue2) {
    val stateFlow = MutableStateFlow(initial)
    var lastSize: PixelSize? = null
    fun currentValue(): EditorValue2 = stateFlow.value

    companion object {
        fun withSize(document: EditorDocument, size: PixelSize) = EditorValue2(document)
    }
}

fun <T> MutableStateFlow<T>.offer(value: T) = tryEmit(value)

class Request
class EventScope

class Coordinator {
    fun prepare(request: Request, id: Long): Any? = id
}

class Runner {
    var current: Any? = null
    suspend fun run(block: RunBlock, onDone: MergedAction) = block.callback.invoke(current)
}

class RunBlock(val coordinator: Coordinator, val runner: Runner, val callback: (Any?) -> Any?, val scope: EventScope)

class MergedAction(val coordinator: Coordinator, val runner: Runner, val request: Request, val tag: Int)

class PackedRange(val packed: Long) {
    companion object {
        fun isCollapsed(range: Long) = (range shr 32) == (range and 0xffffffffL)
    }
}

class SelectionSinkImpl(val context: CoroutineContext)

class SelectionWrite(val sink: SelectionSinkImpl, val text: String, val range: Long, completion: Continuation<*>?)

/** The text field's pending selection write (DelayedRunner variant 1). */
abstract class TranslationSettings {
    var done = false
    var selectionSink: SelectionSinkImpl? = null
    abstract fun prepare(continuation: Continuation<Any?>): Any?
    abstract fun currentEntry(): Pair<Any?, Any?>?
}

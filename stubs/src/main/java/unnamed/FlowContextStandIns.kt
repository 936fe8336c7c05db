// Stand-in for kotlinx-coroutines' internal context-switching collector helpers (threadContextElements, the emitRef lambda, withContextUndispatched) and an unidentified state pair, under the names DeepgramMessageHandler's library variants call.
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

object ThreadContextState {
    @JvmStatic
    fun elementsOf(context: CoroutineContext): Any? = context
}

/** Emits each value into the downstream collector. */
class ForwardingEmitter(private val downstream: FlowCollector<Any>, completion: Continuation<*>?) : suspend (Any) -> Unit {
    override suspend fun invoke(value: Any) = downstream.emit(value)
}

object UndispatchedContext {
    /** Runs the emitter for the value in the collector's context. */
    suspend fun run(context: CoroutineContext, value: Any, elements: Any?, emitter: ForwardingEmitter) {
        withContext(context) { emitter(value) }
    }
}

interface PairSource {
    fun primary(): Any?

    val secondary: MutableState<Any?>
}

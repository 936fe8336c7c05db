// Stand-in for kotlinx-coroutines' Flow, FlowCollector and flowOn under the shrunk names that hand-lowered flow code calls.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn


/** A flow whose collect is written out as collectLowered(collector, continuation); a resumed frame passes no collector. */
interface LoweredFlow : Flow<Any> {
    fun collectLowered(collector: FlowCollector<Any>?, continuation: Continuation<Any?>): Any?

    override suspend fun collect(collector: FlowCollector<Any>) {
        suspendCoroutineUninterceptedOrReturn<Any?> { collectLowered(collector, it) }
    }
}

/** Any flow, collected through collectLowered. */
class FlowHandle(private val flow: Flow<Any>) : LoweredFlow {
    @Suppress("UNCHECKED_CAST")
    override fun collectLowered(collector: FlowCollector<Any>?, continuation: Continuation<Any?>): Any? {
        val block: suspend (FlowCollector<Any>) -> Unit = { flow.collect(it) }
        return block.startCoroutineUninterceptedOrReturn(collector!!, continuation as Continuation<Unit>)
    }
}

object FlowOps {
    /** Flow.first with a predicate, for hand-lowered callers that pass their continuation. */
    @JvmStatic
    fun awaitFirst(flow: Flow<*>, predicate: suspend (Any?) -> Boolean, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { flow.first { predicate(it) } }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    @JvmStatic
    fun flowOn(flow: Flow<Any>, dispatcher: CoroutineDispatcher): FlowHandle = FlowHandle(flow.flowOn(dispatcher))

    /** An unidentified library's combine and distinct over its own flow type (SpeechRecognitionCoroutine variant 9; nothing runs it). */
    @JvmStatic
    fun combine(first: SourceFlow, second: ValuePair, selector: Any?): EventFlow = throw UnsupportedOperationException()

    @JvmStatic
    fun distinct(flow: EventFlow): EventFlow = flow
}

object DispatcherPool {
    @JvmField
    val BACKGROUND: CoroutineDispatcher = Dispatchers.IO
}

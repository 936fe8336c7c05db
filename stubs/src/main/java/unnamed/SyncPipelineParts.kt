// Stand-in for the library types SyncPipeline names: kotlinx-coroutines' flow builder, flowOn, Channel, emit and collect under renamed names (handed on), Compose runtime's snapshotFlow reader (runtime not on this class path yet), and unidentified sync and lookup types (declarations only; nothing in the app starts SyncPipeline).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** FlowCollector.emit called with the caller's continuation. */
@Suppress("UNCHECKED_CAST")
fun FlowCollector<Any>.emit(value: Any?, continuation: Continuation<*>): Any? {
    val call: suspend () -> Unit = { emit(value as Any) }
    return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** Flow.collect called with the caller's continuation. */
@Suppress("UNCHECKED_CAST")
fun Flow<Any>.collect(collector: FlowCollector<Any>, continuation: Continuation<*>): Any? {
    val call: suspend () -> Unit = { collect(collector) }
    return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** flow { block(this) }. */
class TaskFlow(block: suspend (FlowCollector<Any>) -> Unit, tag: Byte) : Flow<Any> by flow({ block(this) })

object FlowContext {
    @JvmStatic
    fun shiftTo(flow: Flow<Any>, dispatcher: CoroutineDispatcher): Flow<Any> = flow.flowOn(dispatcher)
}

object ChannelFactory {
    /** Channel(capacity) with the defaults the mask leaves out. */
    @JvmStatic
    fun create(capacity: Int, mask: Int, onUndelivered: Any?): SignalChannel = SignalChannel(Channel(capacity))
}

object ValueEquality {
    @JvmStatic
    fun same(first: Any?, second: Any?): Boolean = first == second
}

object Revisions {
    @JvmStatic
    fun same(first: Any?, second: Any?): Boolean = first == second
}

object Failures {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** A function typed Nothing returned: kotlin's KotlinNothingValueException. */
    @JvmStatic
    fun nothingReturned(): Nothing = throw IllegalStateException("A function returning Nothing returned")
}

object StateErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** The block whose state reads snapshotFlow follows. */
class StateSource(@JvmField val block: () -> Any?)

open class ChannelRegistration {
    open fun unregister(channel: SignalChannel) = Unit

    open fun dispose() = Unit
}

class ObserverRegistration : ChannelRegistration()

/** Reads the state block; without the runtime no snapshot observes the reads, so no change is signalled. */
class StateReader(tag: Byte, flag: Boolean) {
    @JvmField var registration: Any? = null

    fun read(channel: SignalChannel, source: StateSource): Any? = source.block()
}

class SyncRequest(
    @JvmField val target: Any?,
    @JvmField val current: Any?,
    @JvmField val pinned: Any?,
    @JvmField val base: Any?,
    @JvmField val fullSync: Boolean,
)

class SyncOutcome(@JvmField val id: Any?, @JvmField val revision: Any?)

class SyncProgress(@JvmField val revision: Any?)

class SyncFinished(@JvmField val id: Any?)

interface SyncEngine {
    fun sync(request: SyncRequest, from: Any?, to: Any?, continuation: Continuation<*>): Any?
}

class LookupStore

class LookupClient

class LookupTask(
    @JvmField val store: LookupStore,
    @JvmField val client: LookupClient,
    @JvmField val query: String,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) = Unit
}

/** Hands each value on to the downstream collector. */
class SlotCollector(
    @JvmField val slot: ResultSlot,
    private val next: Any?,
    tag: Byte,
) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) = (next as FlowCollector<Any>).emit(value)
}

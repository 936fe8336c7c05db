// Stand-in for kotlinx-coroutines' internal shared-flow slots and fusing, which StateFlowImpl (a copy of the library's state flow) builds on.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

/** A marker value; NULL stands for a null value in a state flow. */
class Symbol(private val name: String) {
    override fun toString() = "<$name>"
}

@JvmField val NULL = Symbol("NULL")
@JvmField val NONE = Symbol("NONE")
@JvmField val PENDING = Symbol("PENDING")

abstract class AbstractSharedFlowSlot<F> {
    abstract fun allocateLocked(flow: F): Boolean
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}

/** A collector's slot in a StateFlowImpl: null when free, NONE, PENDING or a waiting continuation. */
class StateFlowSlot : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
    val state = AtomicReference<Any?>(null)

    override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
        if (state.get() != null) return false
        state.set(NONE)
        return true
    }

    override fun freeLocked(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
        state.set(null)
        return arrayOf()
    }
}

/** Keeps the collectors' slots of a shared flow and counts them. */
abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    protected var slots: Array<S?>? = null
        private set
    private val collectors = kotlinx.coroutines.flow.MutableStateFlow(0)

    val subscriptionCount: StateFlow<Int> get() = collectors.asStateFlow()

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): S {
        val slot = synchronized(this) {
            var current = slots ?: createSlotArray().also { slots = it }
            var found: S? = null
            for (i in current.indices) {
                val candidate = current[i] ?: createSlot().also { current[i] = it }
                if ((candidate as AbstractSharedFlowSlot<Any>).allocateLocked(this)) {
                    found = candidate
                    break
                }
            }
            if (found == null) {
                val index = current.size
                current = current.copyOf(index * 2)
                slots = current
                found = createSlot().also { current[index] = it }
                (found as AbstractSharedFlowSlot<Any>).allocateLocked(this)
            }
            found
        }
        collectors.value = collectors.value + 1
        return slot
    }

    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: S) {
        val resumes = synchronized(this) { (slot as AbstractSharedFlowSlot<Any>).freeLocked(this) }
        for (cont in resumes) cont?.resume(Unit)
        collectors.value = collectors.value - 1
    }
}

/** A flow that can be fused with a following buffer or flowOn. */
interface FusibleFlow<T> : Flow<T> {
    fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>
}

/** A flow that checks for cancellation on each emission. */
interface CancellableFlow<out T> : Flow<T>

/** A flow buffered and moved to another context, as a fused operator makes it. */
class ChannelFlowFuse<T>(
    flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : Flow<T> {
    private val fused = (if (capacity == -3) flow else flow.buffer(capacity, onBufferOverflow)).flowOn(context)

    override suspend fun collect(collector: FlowCollector<T>) = fused.collect(collector)
}


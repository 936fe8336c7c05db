package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowImpl<T>(initialState: Any) : AbstractSharedFlow<StateFlowSlot>(), Flow<T>, FusibleFlow<T>, MutableStateFlow<T>, CancellableFlow<T> {

    // Current value; NULL stands for a null value
    @Volatile
    private var state: Any = initialState

    // Even while idle, odd while collectors are being notified
    @JvmField
    var sequence = 0

    override var value: T
        @Suppress("UNCHECKED_CAST")
        get() {
            val current = state
            return (if (current === NULL) null else current) as T
        }
        set(value) {
            updateState(null, value ?: NULL)
        }

    override val replayCache: List<T>
        get() = listOf(value)

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    override fun compareAndSet(expect: T, update: T): Boolean =
        updateState(expect ?: NULL, update ?: NULL)

    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = state
            // A null expectation, as passed by the value setter, sets the value unconditionally.
            if (expectedState != null && oldState != expectedState) return false
            // An equal value counts as success but wakes no collector.
            if (oldState == newState) return true
            state = newState
            curSequence = sequence
            // An even sequence means no update is notifying, so this call becomes the notifier and
            // makes it odd.
            if (curSequence and 1 == 0) {
                curSequence++
                sequence = curSequence
                curSlots = slots // read current reference to collectors under lock
            } else {
                /*
                  Another update is already notifying the collectors. Bumping the sequence makes it
                  notify them once more when it is done, so the new value is seen as well.
                */
                sequence = curSequence + 2
                return true
            }
        }
        // Collectors are woken outside the lock, so no continuation is resumed while it is held.
        while (true) {
            // Mark every collector as pending, waking up those that are suspended
            curSlots?.forEach { slot ->
                if (slot == null) return@forEach
                val ref = slot.state
                while (true) {
                    // A null slot state means the slot has no collector and is skipped.
                    val current = ref.get() ?: break
                    if (current === PENDING) break
                    // A collector that is not suspended is marked PENDING, so it takes the update
                    // without suspending.
                    if (current === NONE) {
                        if (ref.compareAndSet(current, PENDING)) break
                    } else if (ref.compareAndSet(current, NONE)) {
                        @Suppress("UNCHECKED_CAST")
                        (current as CancellableContinuation<Unit>).resume(Unit)
                        break
                    }
                }
            }
            synchronized(this) {
                // Returning the sequence to even ends notification.
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1
                    return true
                }
                // a concurrent update happened, notify again
                curSlots = slots
                curSequence = sequence
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null // previously emitted value or NULL
            while (true) {
                val newState = state
                // always check for cancellation
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                // The first pass always emits; after that, a value equal to the last emitted one
                // is skipped.
                if (oldState == null || oldState != newState) {
                    @Suppress("UNCHECKED_CAST")
                    collector.emit((if (newState === NULL) null else newState) as T)
                    oldState = newState
                }
                // take a pending update without suspending, else wait for the next one
                val previous = slot.state.getAndSet(NONE)!!
                if (previous !== PENDING) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(NONE, cont)) {
                            cont.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            // The slot is freed on cancellation as well.
            freeSlot(slot)
        }
    }

    override fun createSlot() = StateFlowSlot()

    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        // state flow is itself like conflated, so it does not get any additional buffering
        if ((capacity in 0..1 || capacity == Channel.BUFFERED) && onBufferOverflow == BufferOverflow.DROP_OLDEST ||
            (capacity == Channel.RENDEZVOUS || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND
        ) {
            return this
        }
        return ChannelFlowFuse(this, context, capacity, onBufferOverflow)
    }

    override suspend fun emit(value: T) {
        this.value = value
    }
}

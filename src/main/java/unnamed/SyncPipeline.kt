/*
 * Hosts three suspend lambda bodies in one class, selected by variant, each written as a state
 * machine over the state field. invoke copies the instance through create, hands the lambda
 * argument to the copy, and starts invokeSuspend with a Unit result. The fields receiver, pending,
 * subject and extra hold locals across suspensions, and their meaning changes with the variant and
 * the state. Variant 0 calls engine.sync once or twice and emits SyncProgress and SyncFinished.
 * Variant 1 collects a LookupTask flow and then emits what slot.take returns. Variant 2 emits a
 * state read and then re-reads it each time the signal channel delivers.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend block with three shapes.
 * Variant 0 runs a sync request and emits progress and finish events.
 * Variant 1 runs a lookup on a background dispatcher and emits the slot's result.
 * Variant 2 emits a state value and emits it again whenever the channel signals a change.
 */
class SyncPipeline : SuspendBody, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: every suspension sets it first, so the next invokeSuspend jumps to the branch
     * that continues from there.
     */
    @JvmField var state: Byte = 0
    /**
     * Holds the collector or the first SyncOutcome in variant 0, the collector in variant 1, and
     * the last emitted value in variant 2.
     */
    @JvmField var pending: Any? = null
    @JvmField val variant: Byte
    /**
     * Fixed per variant: the SyncEngine, the ResultSlot or the StateSource.
     */
    @JvmField val config: Any?
    @JvmField var subject: Any? = null
    /**
     * Holds the collector in variants 0 and 2 and the LookupStore in variant 1; variant 0 moves
     * its collector between receiver and pending depending on the state.
     */
    @JvmField var receiver: Any? = null
    /**
     * Holds the LookupClient in variant 1, the second SyncOutcome in variant 0 state 5, and the
     * StateReader in variant 2.
     */
    @JvmField var extra: Any? = null

    constructor(
        store: LookupStore,
        client: LookupClient,
        query: String,
        slot: ResultSlot,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 1
        receiver = store
        extra = client
        subject = query
        config = slot
    }

    constructor(source: StateSource, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 2
        config = source
    }

    constructor(request: SyncRequest, engine: SyncEngine, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        subject = request
        config = engine
    }

    /**
     * Variants 0 and 1 return the body's own result; variant 2 ignores it and always returns
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val completion = continuation as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> (create(completion, value) as SyncPipeline).invokeSuspend(Unit)
            1 -> (create(completion, value) as SyncPipeline).invokeSuspend(Unit)
            else -> {
                (create(completion, value) as SyncPipeline).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Variant 1 stores the lambda argument in pending rather than receiver, because receiver
     * already holds the store.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> {
                val copy = SyncPipeline(subject as SyncRequest, config as SyncEngine, completion)
                copy.receiver = value
                return copy
            }
            1 -> {
                val copy = SyncPipeline(
                    receiver as LookupStore,
                    extra as LookupClient,
                    subject as String,
                    config as ResultSlot,
                    completion
                )
                copy.pending = value
                return copy
            }
            else -> {
                val copy = SyncPipeline(config as StateSource, completion)
                copy.receiver = value
                return copy
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val engine = config as SyncEngine
                val request = subject as SyncRequest
                val target = request.target
                val current = request.current
                val collector: FlowCollector<Any>
                var value = result
                var step: Int
                lateinit var outcome: SyncOutcome
                // Variant 0 states: 1 after the pinned sync, 3 after the first full sync, 4 after
                // the second sync, 5 after the target progress emit, and 7 after the current
                // progress emit. States 2, 6 and 8 follow a final SyncFinished emit and only
                // complete.
                when (state.toInt()) {
                    0 -> {
                        collector = receiver as FlowCollector<Any>
                        ResultChecks.throwOnFailure(value)
                        val pinned = request.pinned
                        // A pinned request that is not a full sync makes one sync with base and
                        // pinned and then only emits SyncFinished. Otherwise the first sync runs
                        // with null and current.
                        if (!request.fullSync && pinned != null) {
                            val base = request.base
                            receiver = null
                            // On this path the collector is moved to pending, which is where state
                            // 1 reads it back.
                            pending = collector
                            state = 1
                            value = engine.sync(request, base, pinned, this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 1
                        } else {
                            receiver = collector
                            state = 3
                            value = engine.sync(request, null, current, this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 3
                        }
                    }
                    1 -> {
                        collector = pending as FlowCollector<Any>
                        ResultChecks.throwOnFailure(value)
                        step = 1
                    }
                    2, 6, 8 -> {
                        ResultChecks.throwOnFailure(value)
                        return Unit
                    }
                    3 -> {
                        collector = receiver as FlowCollector<Any>
                        ResultChecks.throwOnFailure(value)
                        step = 3
                    }
                    4 -> {
                        collector = receiver as FlowCollector<Any>
                        ResultChecks.throwOnFailure(value)
                        step = 4
                    }
                    5 -> {
                        collector = receiver as FlowCollector<Any>
                        outcome = extra as SyncOutcome
                        ResultChecks.throwOnFailure(value)
                        step = 5
                    }
                    7 -> {
                        collector = receiver as FlowCollector<Any>
                        outcome = pending as SyncOutcome
                        ResultChecks.throwOnFailure(value)
                        step = 7
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // step names the stage reached, so the code below continues the same way whether
                // the call returned directly or was resumed.
                if (step == 1) {
                    val finished = SyncFinished((value as SyncOutcome).id)
                    receiver = null
                    pending = null
                    state = 2
                    if (collector.emit(finished, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                if (step == 3) {
                    val first = value as SyncOutcome
                    // A first pass that did not reach the current revision finishes there; otherwise sync on to the target
                    if (!Revisions.same(current, first.revision)) {
                        // Example: current r5, first.revision r4: the revisions differ, so
                        // SyncProgress(r5) is emitted and SyncFinished carries first.id, with no
                        // sync toward target.
                        val progress = SyncProgress(current)
                        receiver = collector
                        pending = first
                        state = 7
                        if (collector.emit(progress, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        outcome = first
                        step = 7
                    } else {
                        receiver = collector
                        pending = null
                        state = 4
                        // The second sync runs from current to target, and its outcome comes back
                        // in state 4.
                        value = engine.sync(request, current, target, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        step = 4
                    }
                }
                if (step == 4) {
                    val second = value as SyncOutcome
                    val progress = SyncProgress(target)
                    receiver = collector
                    pending = null
                    // The second outcome is kept in extra across the progress emit, so state 5 can
                    // build SyncFinished from it.
                    extra = second
                    state = 5
                    if (collector.emit(progress, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    outcome = second
                    step = 5
                }
                if (step == 5) {
                    val finished = SyncFinished(outcome.id)
                    receiver = null
                    pending = null
                    extra = null
                    state = 6
                    if (collector.emit(finished, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                // Reached only with step 7, where outcome is the first pass's result held in
                // pending.
                val finished = SyncFinished(outcome.id)
                receiver = null
                pending = null
                state = 8
                if (collector.emit(finished, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            1 -> {
                val slot = config as ResultSlot
                // The collector is the lambda argument, which create placed in pending.
                val collector = pending
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val store = receiver as LookupStore
                        val client = extra as LookupClient
                        val query = subject as String
                        val task = LookupTask(store, client, query, null)
                        val taskFlow = TaskFlow(task, 2.toByte())
                        val flow = FlowContext.shiftTo(taskFlow, Dispatchers.IO)
                        // This collector receives the slot and the collector; once the IO-shifted
                        // flow finishes, slot.take decides the final emission.
                        val forwarding = SlotCollector(slot, collector, 6.toByte())
                        pending = collector
                        state = 1
                        if (flow.collect(forwarding, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null from slot.take ends the body without emitting; otherwise the value is
                // emitted once, and state 2 completes after that emit resumes.
                val next = slot.take() ?: return Unit
                pending = null
                state = 2
                if ((collector as FlowCollector<Any>).emit(next, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            else -> {
                val stateSource = config as StateSource
                val entry = state.toInt()
                val collector: FlowCollector<Any>
                val reader: StateReader
                val channel: SignalChannel
                var last: Any?
                when (entry) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        collector = receiver as FlowCollector<Any>
                        // Entry 0 builds a fresh reader with a new ObserverRegistration and
                        // creates the channel; entries 1 to 3 restore both from extra and subject.
                        reader = StateReader(9.toByte(), false)
                        reader.registration = ObserverRegistration()
                        channel = ChannelFactory.create(1, 6, null)
                        last = null
                    }
                    1, 2, 3 -> {
                        last = pending
                        channel = subject as SignalChannel
                        reader = extra as StateReader
                        collector = receiver as FlowCollector<Any>
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // entry is the state at call time: 0 does the first read and emit, 1 resumes
                    // after that emit, 2 resumes after a receive, and 3 resumes after a change
                    // emit.
                    if (entry == 0) {
                        last = reader.read(channel, stateSource)
                        receiver = collector
                        extra = reader
                        subject = channel
                        pending = last
                        state = 1
                        if (collector.emit(last, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                    // A resume in state 2 has already received a signal, so it goes straight to
                    // the re-read; entries 0, 1 and 3 wait for the next signal first.
                    if (entry != 2) {
                        receiver = collector
                        extra = reader
                        subject = channel
                        pending = last
                        state = 2
                        if (channel.receive(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Re-read after every signal and emit only values that changed
                    do {
                        val current = reader.read(channel, stateSource)
                        // Example: last 3 and a read of 3 emit nothing; a read of 4 emits 4, which
                        // becomes last, and pending holds it in case the emit suspends.
                        if (!ValueEquality.same(current, last)) {
                            receiver = collector
                            extra = reader
                            subject = channel
                            pending = current
                            state = 3
                            if (collector.emit(current, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            last = current
                        }
                        receiver = collector
                        extra = reader
                        subject = channel
                        pending = last
                        state = 2
                    } while (channel.receive(this) !== COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                } catch (error: Throwable) {
                    // On any failure the registration is unregistered from the channel and
                    // disposed, the reader's registration is cleared, and the error is rethrown; a
                    // null registration at the dispose step goes to StateErrors.fail.
                    val registration = reader.registration as ChannelRegistration?
                    if (registration != null) {
                        registration.unregister(channel)
                    }
                    val disposable = reader.registration as ChannelRegistration?
                    if (disposable == null) {
                        StateErrors.fail("Called dispose on a manager that has been disposed of")
                    }
                    disposable!!.dispose()
                    reader.registration = null
                    throw error
                }
            }
        }
    }
}

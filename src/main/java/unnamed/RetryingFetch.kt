/*
 * Implements one suspend lambda object that runs one of two bodies chosen by variant, and reuses
 * its fields to hold progress across suspensions. invoke calls create to build a fresh copy,
 * stores the lambda receiver on it, and starts invokeSuspend on that copy with a Unit result, so
 * the copy carries all progress. Variant 0 launches a ScopedTask into the receiver scope and then
 * suspends in withContext on the IO dispatcher while SessionForward runs. Variant 1 collects the
 * flow produced for the current skipped-key set. On an ApiException whose message names a
 * remaining key, it records that key in FailedKeyRegistry and collects again.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend block with two shapes.
 * Variant 0 starts the translation job and forwards the session's spans on a background dispatcher.
 * Variant 1 collects a flow built for a key and retries without every key the server rejected.
 */
class RetryingFetch : SuspendBody, Function2<Any?, Any?, Any?> {
    /**
     * Set to true just before the first suspension; on resume it sends invokeSuspend down the
     * resumed path instead of starting over.
     */
    @JvmField var started = false
    /**
     * Lambda receiver set by create: the launch scope in variant 0 and the flow collector in
     * variant 1.
     */
    @JvmField var receiver: Any? = null
    /**
     * Fixed by the constructor used: 0 for the session constructor, 1 for the key constructor;
     * every method branches on it.
     */
    @JvmField val variant: Byte
    /**
     * first, second and third hold spans, job and slot in variant 0, and the key, the flow factory
     * and the key list in variant 1.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField var saved: Any? = null
    /**
     * Holds the count in variant 0 and the attempt number restored on resume in variant 1.
     */
    @JvmField var index = 0
    /**
     * Holds the signal channel in variant 0 and the StopFlag of the current attempt in variant 1.
     */
    @JvmField var holder: Any? = null

    constructor(
        session: SessionHandle,
        count: Int,
        channel: SignalChannel,
        spans: SpanSource,
        job: LaunchedJob,
        slot: ResultSlot,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 0
        saved = session
        index = count
        holder = channel
        first = spans
        second = job
        third = slot
    }

    constructor(key: String, fetch: Function1<Any?, Any?>, keys: List<*>, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        first = key
        second = fetch
        third = keys
    }

    /**
     * Both branches build a copy first, so each call runs with its own state.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        return when (variant.toInt()) {
            0 -> (create(continuation as Continuation<Any?>, value) as RetryingFetch).invokeSuspend(Unit)
            else -> (create(continuation as Continuation<Any?>, value) as RetryingFetch).invokeSuspend(Unit)
        }
    }

    /**
     * Only constructor arguments are copied, so a copy starts with started false, whatever this
     * instance has already done.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> {
                val copy = RetryingFetch(
                    saved as SessionHandle,
                    index,
                    holder as SignalChannel,
                    first as SpanSource,
                    second as LaunchedJob,
                    third as ResultSlot,
                    completion
                )
                copy.receiver = value
                return copy
            }
            else -> {
                val copy = RetryingFetch(first as String, second as Function1<Any?, Any?>, third as List<*>, completion)
                copy.receiver = value
                return copy
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val channel = holder as SignalChannel
                // A resume after withContext lands here: a failure is rethrown, and otherwise the
                // body is complete.
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ResultChecks.throwOnFailure(result)
                // The launched task is not awaited here; this body goes straight on to
                // withContext.
                (receiver as CoroutineScope).launch(
                    block = ScopedTask(second as LaunchedJob, channel, third as ResultSlot, null, 0.toByte()),
                )
                val session = saved as SessionHandle
                val count = index
                val spans = first as SpanSource
                // Receiver is cleared and started is set before the call, so a resume takes the
                // started branch.
                receiver = null
                started = true
                val outcome = CoroutineBuilders.withContext(
                    Dispatchers.IO,
                    SessionForward(channel, session, count, spans, null),
                    this
                )
                return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            else -> {
                val keys = third as List<String>
                val key = first as String
                val collector = receiver as FlowCollector<Any>
                var attempt: Int
                var stop: StopFlag
                var skipped: Set<String>
                var error: ApiException? = null
                // On first entry, skipped starts from the keys already recorded under this key, so
                // keys rejected earlier are left out from the first attempt.
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    attempt = 0
                    skipped = (FailedKeyRegistry.failedKeys.get(key) as Set<String>?)
                        ?: emptySet<String>()
                    stop = StopFlag()
                } else {
                    attempt = index
                    stop = holder as StopFlag
                    skipped = saved as Set<String>
                    // After collect resumes, a normal result ends the body; an ApiException
                    // becomes the error for the loop; any other throwable propagates.
                    try {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    } catch (e: ApiException) {
                        error = e
                    }
                }
                // Each pass handles any pending error, then starts a fresh collect; the loop ends
                // only by returning or throwing.
                while (true) {
                    val failure = error
                    if (failure != null) {
                        // A client error that names one of the remaining keys marks that key as failed; anything else is rethrown
                        var failedKey: String? = null
                        // No key is marked once stop.stopped is set or attempt reaches keys.size,
                        // so one run marks at most keys.size keys.
                        if (!stop.stopped && attempt < keys.size) {
                            val remaining = ArrayList<String>()
                            for (candidate in keys) {
                                if (!skipped.contains(candidate)) {
                                    remaining.add(candidate)
                                }
                            }
                            val status = failure.statusCode
                            // Only statuses 400 through 422 qualify. Example: status 404, message
                            // "Unknown key FOO", remaining [foo, bar]: the lowered message
                            // contains "foo", so failedKey is foo.
                            if (400 <= status && status < 423) {
                                val message = (failure.message ?: "").lowercase(Locale.ROOT)
                                failedKey = remaining.firstOrNull {
                                    message.contains(it.lowercase(Locale.ROOT))
                                }
                            }
                        }
                        if (failedKey == null) {
                            throw failure
                        }
                        // putIfAbsent lets concurrent runs for the same key share one set; the
                        // caller that loses the race adopts the set already stored.
                        val registry = FailedKeyRegistry.failedKeys
                        var entry = registry.get(key) as Set<String>?
                        if (entry == null) {
                            entry = ConcurrentHashMap.newKeySet<String>()
                            val existing = registry.putIfAbsent(key, entry)
                            if (existing != null) {
                                entry = existing as Set<String>
                            }
                        }
                        (entry as MutableSet<String>).add(failedKey)
                        // skipped is read again from the registry, so it also picks up keys added
                        // by other runs, and the next attempt gets a new StopFlag.
                        attempt++
                        skipped = (FailedKeyRegistry.failedKeys.get(key) as Set<String>?)
                            ?: emptySet<String>()
                        stop = StopFlag()
                    }
                    // The fields are written before collect because this object is the
                    // continuation; a resume reads them back in the started branch.
                    try {
                        val flow = (second as Function1<Any?, Any?>).invoke(skipped) as LoweredFlow
                        val forwarding = ForwardingCollector(stop, collector, 7.toByte())
                        receiver = collector
                        saved = skipped
                        holder = stop
                        index = attempt
                        started = true
                        if (flow.collectLowered(forwarding, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    } catch (e: ApiException) {
                        error = e
                    }
                }
            }
        }
    }
}

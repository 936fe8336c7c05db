/*
 * Runs one of two small suspend bodies, chosen by variant, as a state machine in which state
 * records the last suspension point. invoke always builds a fresh instance with the same target
 * and variant, so repeated calls never share state. Variant 0 suspends first on FlowOps.awaitFirst
 * over the playback flow and then on CoroutineDelays.delay. Variant 1 suspends on settings.prepare
 * and possibly on a withContext write into the selection sink, and sets settings.done on every
 * normal finish.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block with two shapes.
 * Variant 0 waits on the session's playback state and then pauses for 250 ms.
 * Variant 1 prepares the settings, writes the current entry to its selection sink and marks them done.
 */
class DelayedRunner(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : SuspendBody(1, completion), Function1<Any?, Any?> {
    /**
     * 0 before the first suspension, 1 after the first, 2 after the second; any other value takes
     * the error branch.
     */
    @JvmField var state: Byte = 0

    override fun invoke(value: Any?): Any? {
        val completion = value as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> DelayedRunner(target as TranslationSession, completion, 0.toByte()).invokeSuspend(Unit)
            else -> DelayedRunner(target as TranslationSettings, completion, 1.toByte()).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val playback = (target as TranslationSession).playbackQueue.current
                        // state is set before the call, so a resume skips straight to the delay.
                        state = 1
                        if (FlowOps.awaitFirst(playback, StateMatcher(2, null, 0.toByte()), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached from state 0 when awaitFirst returned without suspending, or from a
                // resume in state 1; either way the 250 ms delay follows.
                state = 2
                if (CoroutineDelays.delay(250L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val settings = target as TranslationSettings
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        state = 1
                        if (settings.prepare(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        // A resume after the sink write finishes here, so done is set on this path
                        // as well.
                        settings.done = true
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // With no current entry or no selection sink nothing is written and done is set at
                // once.
                val entry = settings.currentEntry()
                if (entry != null) {
                    val text = entry.first as String
                    val range = (entry.second as PackedRange).packed
                    val sink = settings.selectionSink
                    if (sink != null) {
                        // state is set before the write, so a resume goes to state 2 and only sets
                        // done. Example: text "" skips the write, outcome is Unit and done is set
                        // directly.
                        state = 2
                        val sinkImpl = sink as SelectionSinkImpl
                        // Only a non-empty text with a non-collapsed range is written
                        val outcome = if (text.length != 0 && !PackedRange.isCollapsed(range)) {
                            val write = SelectionWrite(sinkImpl, text, range, null)
                            CoroutineBuilders.withContext(sinkImpl.context, ScopedTask(sinkImpl, write, null, 4.toByte()), this)
                        } else {
                            Unit
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                settings.done = true
                return Unit
            }
        }
    }
}

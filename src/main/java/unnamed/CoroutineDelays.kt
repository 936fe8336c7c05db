/*
 * Provides suspension helpers that take their continuation as a parameter. delay and
 * suspendUntilCancelled both wrap the intercepted continuation in a CancellableWaiter and return
 * when takeResult reports COROUTINE_SUSPENDED. delay also asks dispatcherOf for the DelaySupport
 * that schedules the resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Suspension helpers that take their continuation explicitly. */
object CoroutineDelays {

    /** Suspends until the coroutine is cancelled; it never completes normally. */
    @JvmStatic
    fun suspendUntilCancelled(continuation: Continuation<Any?>) {
        val frame: CancellationWaitFrame
        // A frame is reused only if it is a CancellationWaitFrame with the sign bit set in label;
        // clearing that bit restores the real label, so Int.MIN_VALUE + 1 becomes 1. Otherwise a
        // new frame wraps the caller's continuation.
        if (continuation is CancellationWaitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = CancellationWaitFrame(continuation)
        }
        val result = frame.result
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                frame.label = 1
                val waiter = CancellableWaiter(1, Intercepts.intercepted(frame))
                waiter.prepareCancellation()
                if (waiter.takeResult() === COROUTINE_SUSPENDED) {
                    return
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Every path that does not suspend or fail ends in Failures.nothingReturned, because this
        // function has no normal result.
        Failures.nothingReturned()
    }

    /** Suspends for [millis] milliseconds; non-positive values return at once. */
    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<Any?>): Any? {
        // Example: delay(0) returns Unit without suspending; delay(250) schedules a resume after
        // 250 ms on the chosen DelaySupport.
        if (millis > 0L) {
            val waiter = CancellableWaiter(1, Intercepts.intercepted(continuation))
            waiter.prepareCancellation()
            // Long.MAX_VALUE means wait until cancelled, so no resume is scheduled
            if (millis < Long.MAX_VALUE) {
                dispatcherOf(waiter.context).scheduleResume(millis, waiter)
            }
            val result = waiter.takeResult()
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
        }
        return Unit
    }

    /** Returns the context's interceptor when it supports delays, else the default one. */
    @JvmStatic
    fun dispatcherOf(context: CoroutineContext): DelaySupport {
        // The interceptor installed in the context is tried first, and DefaultDelay.instance is
        // used only when it does not support delays.
        val element = context.lookup(ContextKeys.interceptor)
        val delaySupport = if (element is DelaySupport) element else null
        return delaySupport ?: DefaultDelay.instance
    }
}

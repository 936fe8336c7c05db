/*
 * Implements awaitClose as a hand-written suspend state machine. The caller's continuation is
 * either wrapped in an AwaitCloseFrame or reused as one, and the frame's label tells a first entry
 * (0) from a resumption (1). The first entry checks that it runs inside the producer, stores
 * onClose in the frame, and registers a ResumeOnClose handler with the scope's invokeOnClose. On
 * the resumed path, on a normal return and on any exception, the block is run before the call
 * returns a value or rethrows.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

abstract class ProducerScopes {
    companion object {
        /** Suspends until [scope] is closed, then runs [onClose]; [onClose] also runs on failure. */
        @JvmStatic
        fun awaitClose(scope: ProducerScope<*>, onClose: () -> Any?, continuation: ContinuationFrame): Any? {
            val frame: AwaitCloseFrame
            // A frame with the sign bit of label set is being resumed. The bit is cleared and the
            // frame is reused rather than wrapped again.
            if (continuation is AwaitCloseFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                // Subtracting Int.MIN_VALUE clears only the sign bit, so Int.MIN_VALUE + 1 becomes
                // label 1.
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = AwaitCloseFrame(continuation)
            }
            var block = onClose
            val result = frame.result
            val label = frame.label
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                block = frame.block
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    block()
                    throw e
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val context = frame.context
                // The Job in the calling coroutine's context must be this very scope object,
                // compared by identity, so a call from any other coroutine fails before anything
                // is registered.
                if (context[Job] !== scope) {
                    throw IllegalStateException("awaitClose() can only be invoked from the producer context")
                }
                val outcome = try {
                    // block and label are saved before anything can suspend, so a resumed call at
                    // label 1 finds onClose in the frame.
                    frame.block = block
                    frame.label = 1
                    val cancellable = nl(1, frame.intercepted())
                    cancellable.v()
                    // The handler wraps the same cancellable object whose t() result decides below
                    // whether the call suspends.
                    scope.invokeOnClose(ResumeOnClose(cancellable, 1.toByte()))
                    cancellable.t()
                } catch (e: Throwable) {
                    block()
                    throw e
                }
                val suspended = COROUTINE_SUSPENDED
                // COROUTINE_SUSPENDED goes back to the caller without running block; block runs
                // later on the resumed path, after the failure check or inside its catch.
                if (outcome === suspended) {
                    return suspended
                }
            }
            block()
            return Unit
        }
    }
}

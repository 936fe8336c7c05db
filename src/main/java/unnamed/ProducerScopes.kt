package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class s14 {
    companion object {
        /** Suspends until [scope] is closed, then runs [onClose]; [onClose] also runs on failure. */
        @JvmStatic
        fun a(scope: uo1, onClose: jg0, continuation: jw): Any? {
            val frame: so1
            // A frame with the sign bit of k set is being resumed. The bit is cleared and the
            // frame is reused rather than wrapped again.
            if (continuation is so1 && (continuation.k and Int.MIN_VALUE) != 0) {
                continuation.k = continuation.k - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = so1(continuation)
            }
            var block = onClose
            val result = frame.j
            val label = frame.k
            if (label != 0) {
                if (label != 1) {
                    c.p("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                block = frame.i
                try {
                    n24.b(result)
                } catch (e: Throwable) {
                    block.a()
                    throw e
                }
            } else {
                n24.b(result)
                val context = frame.g
                // Only the producer scope itself may wait here; any other context fails before
                // onClose is stored.
                if (context.n(aj0.A) !== scope) {
                    c.p("awaitClose() can only be invoked from the producer context")
                    return null
                }
                val outcome = try {
                    // Stored before suspending so that the label 1 branch can still run onClose.
                    frame.i = block
                    frame.k = 1
                    val cancellable = nl(1, qx3.b(frame))
                    cancellable.v()
                    scope.m0(z8(cancellable, 1.toByte()))
                    cancellable.t()
                } catch (e: Throwable) {
                    block.a()
                    throw e
                }
                val suspended = COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            block.a()
            return Unit
        }
    }
}

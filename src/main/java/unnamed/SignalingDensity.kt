/*
 * Delegates to a ModifierState and adds finished and aborted flags, which suspended callers
 * observe through a shared latch.
 */
package unnamed

internal class SignalingDensity(
    val density: ModifierState,
) : ModifierState by density {
    // Wakes a coroutine suspended in awaitFinish or awaitReset.
    val signal = SignalLatch()

    var ended: Boolean = false

    var aborted: Boolean = false

    fun finish() {
        ended = true
        if (signal.hasWaiters()) signal.offer(null)
    }

    fun cancel() {
        aborted = true
        if (signal.hasWaiters()) signal.offer(null)
    }

    suspend fun awaitFinish(): Boolean {
        if (!ended && !aborted) {
            signal.receive()
            // The signal is offered again so that another waiter can also wake.
            signal.offer(null)
        }
        return ended
    }

    suspend fun awaitReset() {
        signal.receive()
        // The flags are cleared only after a signal arrives.
        ended = false
        aborted = false
    }
}

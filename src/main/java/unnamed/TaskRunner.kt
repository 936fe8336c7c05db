/*
 * Runs a suspend block in a fresh coroutine scope behind a running flag, and signals every item of
 * an event batch in list order; subclasses supply the holder, scope function and token.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class TaskRunner(
    val stateHolder: StateHolder,
    val scope: Function2<CoroutineScope, Continuation<Unit>, Any>,
    var cancelToken: ModifierState
) {
    val bufferQueue: BufferQueue = BufferQueue(10)
    var running: Boolean = false

    companion object {
        @JvmStatic
        fun notifyAll(batch: EventBatch) {
            val list = batch.items
            var i = 0
            val size = list.size
            while (i < size) {
                (list[i] as BatchItem).signal()
                i++
            }
        }
    }

    /**
     * Runs [block] in a new coroutine scope, with [running] set while it runs.
     */
    suspend fun runWithCoroutine(block: suspend CoroutineScope.() -> Unit) {
        // Cleared in finally, so running returns to false even if the block throws or is
        // cancelled.
        running = true
        try {
            coroutineScope { block() }
        } finally {
            running = false
        }
    }
}

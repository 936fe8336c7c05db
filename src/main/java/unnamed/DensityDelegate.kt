/*
 * Acts as the density scope and the continuation for one pointer-input handler. Every unit
 * conversion is forwarded to the node. awaitEvent parks a cancellable waiter together with the
 * requested pass. resumeWith removes this handler from the node's list under its lock, then
 * resumes completion. withTimeout runs a TimeoutWatcher on the node's scope while the block runs
 * and cancels it afterwards.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job as Cancellable
import unnamed.PointerDensity as ScopedRequest
import unnamed.PointerInputNode as SignalingDensity

class DensityDelegate(val node: SignalingDensity, val completion: CancellableWaiter<Any?>) : ScopedRequest,
    Continuation<Any?> {
    override fun toPixelSize(value: Long): Long {
        return this.delegate.toPixelSize(value)
    }

    override fun toPackedSp(value: Float): Long = this.delegate.toPackedSp(value)

    /**
     * Divides by density, so 30 px at density 3 gives 10.
     */
    override fun pxToDp(value: Float): Float = value / this.delegate.density()

    override fun dpToPx(value: Float): Float = this.delegate.density() * value

    override fun density(): Float = this.delegate.density()

    override fun packedToPx(value: Long): Float = this.delegate.packedToPx(value)

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Holds the waiter from the latest awaitEvent; pass records the pass that was requested with
     * it.
     */
    var pending: CancellableWaiter<Any?>? = null
    val delegate: SignalingDensity = node
    var pass: PointerPass = PointerPass.Main

    /**
     * Gives half of the shortfall on each axis between the minimum touch target and the node size,
     * clamped at zero. Horizontal goes in the high 32 bits and vertical in the low 32 bits. A
     * 48x48 minimum on a 40x60 node gives 4 and 0.
     */
    fun extendedTouchPadding(): Long {
        val node = this.node
        val minimum = node.toPixelSize(NodeLookup.requireLayoutNode(node).viewConfiguration.minimumTouchTargetSize())
        val size = node.size
        val horizontal =
            Math.max(0.0f, Float.fromBits((minimum shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val vertical = Math.max(
            0.0f,
            Float.fromBits((minimum and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()
        ) / 2.0f
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    override fun roundPackedToPx(value: Long): Int = this.delegate.roundPackedToPx(value)

    override fun roundToPx(value: Float): Int = this.delegate.roundToPx(value)

    suspend fun awaitEvent(pass: PointerPass): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val waiter = CancellableWaiter<Any?>(1, continuation.intercepted())
        waiter.initCancellability()
        this.pass = pass
        this.pending = waiter
        waiter.getResult()
    }

    override fun resumeWith(result: Result<Any?>) {
        val node = this.node
        // The handler is removed before completion is resumed, so it is no longer listed when the
        // resumed code runs.
        synchronized(node.lock) { node.handlers.remove(this) }
        this.completion.resumeWith(result)
    }

    override fun packedToDp(value: Long): Float = this.delegate.packedToDp(value)

    override fun toDpSize(value: Long): Long = this.delegate.toDpSize(value)

    override fun fontScale(): Float = this.delegate.fontScale()

    override fun intToDp(value: Int): Float = this.delegate.intToDp(value)

    override fun pxToPackedSp(value: Float): Long = this.delegate.pxToPackedSp(value)

    fun viewConfiguration(): ViewConfig = NodeLookup.requireLayoutNode(this.node).viewConfiguration

    suspend fun withTimeout(timeMillis: Long, block: suspend ScopedRequest.() -> Any?): Any? {
        // With a non-positive timeout, the pending waiter fails at once, yet the watcher is still
        // launched and the block still runs.
        if (timeMillis <= 0L) {
            // an already expired timeout fails the pending wait right away
            this.pending?.resumeWith(Result.failure(PointerTimeoutException(timeMillis)))
        }
        val job: Cancellable = Launcher.launch(this.node.coroutineScope(), null, TimeoutWatcher(timeMillis, this, null), 3)
        try {
            return block(this)
        } finally {
            // The watcher is cancelled whether the block returns or throws.
            job.cancel(CancelledTimeout.instance)
        }
    }

    suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend ScopedRequest.() -> Any?): Any? {
        return try {
            withTimeout(timeMillis, block)
        } catch (e: PointerTimeoutException) {
            null
        }
    }
}

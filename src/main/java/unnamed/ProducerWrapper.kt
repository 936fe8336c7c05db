/*
 * Implements collectLowered as three hand-written suspend state machines chosen by variant. Each
 * has its own frame type, so a resumed frame is recognised only by the branch that created it.
 * Each branch makes at most one suspending call: it sets the frame's label to 1 before that call
 * and passes COROUTINE_SUSPENDED up when the call returns it. When the frame is resumed, label 1
 * sends control straight to the failure check and the Unit return, so the upstream or block is not
 * started a second time.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose collect depends on variant. Value 0 collects source as a LoweredFlow and value 1 collects source as
 * another ProducerWrapper, each through a ResponseStreamEmitter around the collector. Any other value invokes
 * source as a block on a SafeCollector.
 */
class ProducerWrapper(
    @JvmField val source: Any?,
    @JvmField val variant: Byte
) : LoweredFlow {

    override fun collectLowered(collector: FlowCollector<Any>?, continuation: Continuation<Any?>): Any? {
        var returned: Any? = null
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val frame: UpstreamCollectFrame
                // The sign bit of label marks a frame that is being resumed; it is cleared and the
                // frame reused.
                if (continuation is UpstreamCollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    // For example, label Int.MIN_VALUE + 1 becomes 1, the resumption state.
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = UpstreamCollectFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        // This code only ever sets label 0 or 1, so any other value ends here.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val upstream = source as LoweredFlow
                    // collector!! throws NullPointerException for a null collector before any
                    // upstream work starts; this branch hands the wrapper the byte 5, the next
                    // branch 6.
                    val wrapped = ResponseStreamEmitter(collector!!, 5.toByte())
                    // The label is set before the call, so resuming this frame lands in the label
                    // 1 path instead of collecting upstream again.
                    frame.label = 1
                    if (upstream.collectLowered(wrapped, frame) === suspended) {
                        return suspended
                    }
                }
                returned = Unit
                return returned
            }
            1 -> {
                val frame: WrapperCollectFrame
                if (continuation is WrapperCollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = WrapperCollectFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // source must be a ProducerWrapper here, or the cast throws.
                    val upstream = source as ProducerWrapper
                    val wrapped = ResponseStreamEmitter(collector!!, 6.toByte())
                    frame.label = 1
                    // Whatever the inner wrapper's variant, it builds a new frame around this one,
                    // because this frame's label is 1 without the sign bit and so does not pass
                    // its reuse test.
                    if (upstream.collectLowered(wrapped, frame) === suspended) {
                        return suspended
                    }
                }
                returned = Unit
                return returned
            }
            else -> {
                val frame: BlockCollectFrame
                if (continuation is BlockCollectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = BlockCollectFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                val collecting: ContinuationFrame
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resumption the SafeCollector saved in the frame before the block ran is
                    // taken back so that the same object is released.
                    collecting = frame.collector
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // The collector is released on failure too, then the error is rethrown.
                        collecting.releaseInterceptedContinuation()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Run the block against a collector bound to this coroutine's context
                    val safeCollector = SafeCollector(collector!!, Objects.requireNonNull(frame.collectContext))
                    val outcome = try {
                        // The collector is stored in the frame before the block can suspend, so
                        // the resumed path can release it.
                        frame.collector = safeCollector
                        frame.label = 1
                        // A source that is not a two-argument function throws ClassCastException
                        // here; the catch below handles it like any other failure by releasing the
                        // collector first.
                        val value = (source as Function2<Any?, Any?, Any?>).invoke(safeCollector, frame)
                        // Any result other than COROUTINE_SUSPENDED is replaced by Unit, so the
                        // block's own return value is dropped.
                        if (value !== suspended) Unit else value
                    } catch (e: Throwable) {
                        safeCollector.releaseInterceptedContinuation()
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    collecting = safeCollector
                }
                // Reached both when the block finished without suspending and after a successful
                // resume, so the collector is released on each path that ends normally.
                collecting.releaseInterceptedContinuation()
                returned = Unit
                return returned
            }
        }
    }
}

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose collect depends on f. Value 0 collects g as a LoweredFlow and value 1 collects g as another
 * ProducerWrapper, each through a ResponseStreamEmitter around the collector. Any other value invokes g as a block on a
 * yv1 collector.
 */
class ProducerWrapper(
    @JvmField val g: Any?,
    @JvmField val f: Byte
) : LoweredFlow {

    override fun collectLowered(collector: FlowCollector<Any>?, continuation: hw): Any? {
        val variant = this.f
        val source = this.g
        var returned: Any? = null
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        when (variant.toInt()) {
            0 -> {
                val frame: qm0
                // The sign bit of j marks a frame that is being resumed; it is cleared and the
                // frame reused.
                if (continuation is qm0 && (continuation.j and Int.MIN_VALUE) != 0) {
                    continuation.j = continuation.j - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = qm0(this, continuation)
                }
                val result = frame.i
                val label = frame.j
                if (label != 0) {
                    if (label != 1) {
                        c.p("call to 'resume' before 'invoke' with coroutine")
                        return returned
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val upstream = source as LoweredFlow
                    val wrapped = ResponseStreamEmitter(collector!!, 5.toByte())
                    // The label is set before collecting, so a resumption only checks the result
                    // and completes with Unit.
                    frame.j = 1
                    if (upstream.collectLowered(wrapped, frame) === suspended) {
                        return suspended
                    }
                }
                returned = unit
                return returned
            }
            1 -> {
                val frame: tm0
                if (continuation is tm0 && (continuation.j and Int.MIN_VALUE) != 0) {
                    continuation.j = continuation.j - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = tm0(this, continuation)
                }
                val result = frame.i
                val label = frame.j
                if (label != 0) {
                    if (label != 1) {
                        c.p("call to 'resume' before 'invoke' with coroutine")
                        return returned
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // g must be a ProducerWrapper here, or the cast throws.
                    val upstream = source as ProducerWrapper
                    val wrapped = ResponseStreamEmitter(collector!!, 6.toByte())
                    frame.j = 1
                    if (upstream.collectLowered(wrapped, frame) === suspended) {
                        return suspended
                    }
                }
                returned = unit
                return returned
            }
            else -> {
                val frame: y
                if (continuation is y && (continuation.l and Int.MIN_VALUE) != 0) {
                    continuation.l = continuation.l - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = y(this, continuation)
                }
                val result = frame.j
                val label = frame.l
                val collecting: jw
                if (label != 0) {
                    if (label != 1) {
                        c.p("call to 'resume' before 'invoke' with coroutine")
                        return returned
                    }
                    collecting = frame.i
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        collecting.s()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Run the block against a collector bound to this coroutine's context
                    val safeCollector = yv1(collector!!, Objects.requireNonNull(frame.g))
                    val outcome = try {
                        frame.i = safeCollector
                        frame.l = 1
                        val value = (source as Function2<Any?, Any?, Any?>).invoke(safeCollector, frame)
                        if (value !== suspended) unit else value
                    } catch (e: Throwable) {
                        safeCollector.s()
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    collecting = safeCollector
                }
                collecting.s()
                returned = unit
                return returned
            }
        }
    }
}

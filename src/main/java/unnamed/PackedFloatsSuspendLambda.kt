/*
 * Packs a pointer position into one Long and sends it to the view's pointerInputEvents channel
 * from a coroutine. invoke runs a fresh copy made by create, so every run starts with started
 * false. The copy marks itself started before sending, so if the send suspends and the copy is
 * resumed, invokeSuspend only checks the result for failure and finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Suspend lambda that sends the point ([x], [y]) to the view's pointer input channel. */
class PackedFloatsSuspendLambda(
    @JvmField val view: MirrorView,
    @JvmField val x: Float,
    @JvmField val y: Float,
    completion: Continuation<Any?>?
) : SuspendBody(2, completion), (Any?, Any?) -> Any? {

    @JvmField
    var started = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        return (create(completion as Continuation<Any?>, scope) as PackedFloatsSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // The scope argument is ignored; the copy keeps the same view and point.
        return PackedFloatsSuspendLambda(view, x, y, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val started = this.started
        if (started) {
            if (!started) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // x in the high 32 bits, y in the low 32 bits
            val packed = (java.lang.Float.floatToRawIntBits(this.x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
            // In packed, the 0xffffffffL mask drops the sign extension of toLong, since any y with
            // its sign bit set would otherwise fill the high 32 bits with ones and overwrite x.
            // started is set before the send so that a resumption takes the started path.
            this.started = true
            val outcome = PointerEventChannels.send(view.pointerInputEvents, packed, this)
            val suspended = COROUTINE_SUSPENDED
            // This object is passed to send as the continuation; COROUTINE_SUSPENDED goes up to
            // the caller as is, and any other outcome ends the body with Unit.
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}

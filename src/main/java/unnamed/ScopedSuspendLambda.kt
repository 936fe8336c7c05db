/*
 * Runs one action of owner.runner inside a coroutine, as a two-state suspend body keyed by
 * started. invoke always runs a fresh copy made by create, and that copy marks itself started
 * before calling the action. If the action suspends, a later resumption only checks the result and
 * returns Unit. The runner is read from owner when the body starts, not when the lambda is built.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that runs one of the two actions of the owner's [SpeechRunner];
 * [variant] 0 runs the first action, any other value the second one.
 */
class ScopedSuspendLambda(
    @JvmField val owner: SpeechRunnerHolder,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : SuspendBody(2, completion), (Any?, Any?) -> Any? {

    @JvmField
    var started = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val continuation = completion as Continuation<Any?>
        when (variant.toInt()) {
            0 -> return (create(continuation, scope) as ScopedSuspendLambda).invokeSuspend(Unit)
            else -> return (create(continuation, scope) as ScopedSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            // create turns any nonzero variant into 1; for example, variant 7 yields a copy with
            // variant 1, which still takes the second branch. The scope value is not kept.
            0 -> return ScopedSuspendLambda(owner, completion, 0.toByte())
            else -> return ScopedSuspendLambda(owner, completion, 1.toByte())
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var returned: Any? = null
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // runner is read at start, so if owner's runner is replaced before the body
                    // starts, the replacement is the one used.
                    val runner = owner.runner
                    // started is set before the call because this object is passed as the
                    // continuation, and its next invokeSuspend must take the started path rather
                    // than run the action again.
                    this.started = true
                    val outcome = runner.firstAction.perform(this)
                    // A non-suspended outcome is folded into Unit, so the action's return value
                    // never reaches the caller; only COROUTINE_SUSPENDED is passed up.
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                returned = Unit
                return returned
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val runner = owner.runner
                    this.started = true
                    // Same steps as the first branch, with secondAction.execute as the call that
                    // may suspend.
                    val outcome = runner.secondAction.execute(this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                returned = Unit
                return returned
            }
        }
    }
}

// Stand-in for kotlin-stdlib's SuspendLambda under the name SuspendLambdaBase, for hand-lowered suspend lambdas.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Runs one step of a hand-lowered body with the raw result and completes the caller unless it suspended. */
private fun step(completion: Continuation<*>?, result: Result<Any?>, body: (Any?) -> Any?) {
    val outcome: Result<Any?> = try {
        val value = body(rawResult(result))
        if (value === COROUTINE_SUSPENDED) return
        Result.success(value)
    } catch (e: Throwable) {
        Result.failure(e)
    }
    @Suppress("UNCHECKED_CAST")
    (completion as Continuation<Any?>).resumeWith(outcome)
}

abstract class SuspendLambdaBase(val arity: Int, val completion: Continuation<*>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(completion: Continuation<*>?, value: Any?): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) = step(completion, result, ::invokeSuspend)
}

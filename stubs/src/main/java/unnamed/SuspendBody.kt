// Stand-in for kotlin-stdlib's SuspendLambda and its coroutine helpers under the shrunk names that hand-lowered suspend lambdas use.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend lambda written out by hand: invoke makes a fresh copy with create and runs its
 * invokeSuspend; a resumption runs invokeSuspend again with the raw result (a value, or the
 * failure that ResultChecks.throwOnFailure rethrows) and completes the caller when it is done.
 */
abstract class SuspendBody(val arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = throw UnsupportedOperationException("create")

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(rawResult(result))
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}

/** The result as hand-lowered state machines read it: the value, or the failure ResultChecks.throwOnFailure rethrows. */
fun rawResult(result: Result<Any?>): Any? = result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull()

object CoroutineBuilders {
    /** withContext(context, block), called with the caller's continuation. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? {
        val call: suspend () -> Any? = { kotlinx.coroutines.withContext(context, block) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }
}

// Stand-in for kotlin-stdlib's sequence-builder internals (RestrictedSuspendLambda, SequenceScope.yield, Result.throwOnFailure) under the names the hand-lowered sequence bodies PollingProducer and sa1 use: compile-only, nothing in the app iterates them.
package unnamed

import kotlin.coroutines.Continuation

abstract class RestrictedLambdaBase(arity: Int, completion: Continuation<*>?) : SuspendLambdaBase(arity, completion)

/** SequenceScope, with yield called with the caller's continuation. */
interface MutableCollector<T> {
    fun yieldValue(value: T, continuation: Continuation<*>): Any?
}

object ResultCheck {
    @JvmStatic fun rethrowFailure(result: Any?) = ResultChecks.throwOnFailure(result)
}

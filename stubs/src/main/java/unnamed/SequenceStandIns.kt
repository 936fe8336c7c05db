// Stand-in for kotlin-stdlib's sequence-builder internals (RestrictedSuspendLambda, SequenceScope.yield, Result.throwOnFailure) and androidx.collection's set wrapper, under the names the hand-lowered sequence bodies PollingProducer and SetElementSequence use: compile-only, nothing in the app iterates them.
package unnamed

import kotlin.coroutines.Continuation

abstract class RestrictedLambdaBase(arity: Int, completion: Continuation<*>?) : SuspendLambdaBase(arity, completion)

/** SequenceScope, with yield called with the caller's continuation. */
interface MutableCollector<T> {
    fun yieldValue(value: T, continuation: Continuation<*>): Any?
}

// The same as SetElementSequence (androidx.collection's set wrapper iterator) uses them: RestrictedSuspendLambda,
// SequenceScope, the set wrapper over its scatter set's metadata and elements, the cursor.
abstract class RestrictedSuspendLambda(arity: Int, completion: Continuation<Any?>?) : SuspendBody(arity, completion)

interface SequenceYieldScope : Continuation<Any?> {
    fun yieldValue(value: Any?, continuation: Continuation<Any?>): Any?
}

class ScatterSetArrays(@JvmField val metadata: LongArray, @JvmField val elements: Array<Any?>)

class ScatterSetWrapper(@JvmField val arrays: ScatterSetArrays)

class SlotCursor {
    @JvmField var index = 0
}

// Stand-in for kotlin-stdlib's sequence-builder internals (RestrictedSuspendLambda, SequenceScope.yield, Result.throwOnFailure) and androidx.collection's set wrapper, under the names the hand-lowered sequence bodies PollingProducer and sa1 use: compile-only, nothing in the app iterates them.
package unnamed

import kotlin.coroutines.Continuation

abstract class RestrictedLambdaBase(arity: Int, completion: Continuation<*>?) : SuspendLambdaBase(arity, completion)

/** SequenceScope, with yield called with the caller's continuation. */
interface MutableCollector<T> {
    fun yieldValue(value: T, continuation: Continuation<*>): Any?
}

// The same under the shrunk names sa1 (androidx.collection's set wrapper iterator) uses: du1 RestrictedSuspendLambda,
// m12 SequenceScope (b = yield), ta1 the set wrapper over its scatter set's metadata (a) and elements (b), ei0 the cursor.
abstract class du1(arity: Int, completion: hw?) : qa2(arity, completion)

interface m12 : hw {
    fun b(value: Any?, continuation: hw): Any?
}

class ScatterSetArrays(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)

class ta1(@JvmField val g: ScatterSetArrays)

class ei0 {
    @JvmField var g = 0
}

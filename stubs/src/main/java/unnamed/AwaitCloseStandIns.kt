// Stand-in for kotlinx-coroutines' ProducerScope, awaitClose's frame and close handler, and kotlin-stdlib's intercepted() under the shrunk names s14 (awaitClose) calls: compile-only, no callbackFlow in the app runs through s14.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.channels.ProducerScope

/** ProducerScope, with m0 as invokeOnClose. */
interface uo1 : ProducerScope<Any?> {
    fun m0(handler: (Throwable?) -> Unit) = invokeOnClose(handler)
}

/** awaitClose's ContinuationImpl frame: i the block, j the result, k the label, g the context. */
class so1(completion: jw) : jw(completion) {
    lateinit var i: jg0
    @JvmField var j: Any? = null
    @JvmField var k = 0
    val g: CoroutineContext get() = context

    override fun invokeSuspend(result: Result<Any?>): Any? = throw UnsupportedOperationException("awaitClose frame")
}

/** CoroutineContext.get under its shrunk name. */
fun CoroutineContext.n(key: CoroutineContext.Key<*>): CoroutineContext.Element? = get(key)

/** The close handler that resumes awaitClose's continuation. */
class z8(private val cont: nl, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = cont.resumeUnit()
}

object qx3 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(continuation: Continuation<*>): Continuation<Unit> = (continuation as Continuation<Unit>).intercepted()
}

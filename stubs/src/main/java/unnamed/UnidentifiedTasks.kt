// Stand-in for the unidentified library tasks that RetryingFetch's first variant names; nothing in the app starts that variant.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope

class SessionHandle
class SignalChannel(private val channel: Channel<Any?> = Channel()) {
    /** Channel.receive called with the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    fun receive(continuation: Continuation<*>): Any? {
        val call: suspend () -> Any? = { channel.receive() }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
class SpanSource
class ResultSlot {
    /** Declarations only: nothing in the app fills the slot. */
    fun take(): Any? = null
}
class LaunchedJob

class ScopedTask(
    val job: Any?,
    val channel: Any?,
    val slot: ResultSlot?,
    completion: Continuation<*>?,
    val tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, tag: Byte) : this(first, second, null, completion, tag)

    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class SessionForward(
    val channel: SignalChannel,
    val session: SessionHandle,
    val count: Int,
    val spans: SpanSource,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

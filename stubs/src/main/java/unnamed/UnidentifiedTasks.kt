// Stand-in for the unidentified library tasks that RetryingFetch's first variant names; nothing in the app starts that variant.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SessionHandle
class SignalChannel
class SpanSource
class ResultSlot
class LaunchedJob

class ScopedTask(
    val job: LaunchedJob,
    val channel: SignalChannel,
    val slot: ResultSlot,
    completion: Continuation<*>?,
    val tag: Byte,
) : suspend (CoroutineScope) -> Unit {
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

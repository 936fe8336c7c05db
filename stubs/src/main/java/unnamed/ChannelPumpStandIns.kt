// Stand-in for the kotlinx-coroutines channel cursor and the unidentified task that TranscriptionContinuation's kind 0 (a library event pump nothing in the app starts) names.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

interface EventChannel {
    fun iterator(): ChannelCursor

    fun tryReceive(): Any?
}

interface ChannelCursor {
    fun hasNext(continuation: Continuation<Any?>): Any?

    fun next(): Any?
}

object ChannelFailure

interface ItemProcessor

class ChannelItemTask(
    val item: Any?,
    val processor: ItemProcessor,
    val first: Any?,
    val second: Any?,
    completion: Continuation<*>?,
    val tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

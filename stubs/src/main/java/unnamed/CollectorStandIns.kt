// Stand-in for the library collectors merged into MessageHandler (kotlinx-coroutines' transformLatest body, Compose foundation's text-input session and debug-indication counters): only the names its library kinds call; nothing in the app starts those kinds.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** The transform a latest-value flow applies to each value. */
interface StreamSource {
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?)
}

/** Runs the transform for one value. */
class ForwardBlock(val config: StreamSource, val holder: FlowCollector<Any?>, val frame: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = config.transform(holder, frame)
}

interface SessionSource {
    suspend fun awaitIdle(): Any?

    val audioMode: Any?
}

interface Session {
    val active: Boolean
}

interface SessionScope

interface SessionBlock

object SessionController {
    fun start(provider: SessionScope, session: Session, inFlight: Any?, delegate: SessionBlock, audioMode: Any?) = Unit

    fun stop(session: Session) = Unit
}

sealed interface Event

class ActiveAdded : Event

class ActiveRemoved : Event

class ActiveCancelled : Event

class CollectorAdded : Event

class CollectorRemoved : Event

class ConfigAdded : Event

class ConfigRemoved : Event

class Counter {
    @JvmField
    var count = 0
}

interface StateModel {
    var holderActive: Boolean
    var collectorActive: Boolean
    var configActive: Boolean
}

object StateNotifier {
    fun publish(model: StateModel) = Unit
}

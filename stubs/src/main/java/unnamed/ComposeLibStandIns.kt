// Stand-in for Compose ui/foundation internals the first-commit library files name: compile-only, the View-backed UI runs none of them.
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** BringIntoViewRequester's request (rect) as ObserverList hands it to each node. */
interface Subject

class EventAction(val event: Subject, val flags: Int)

suspend fun deliver(observer: Observer, action: EventAction): Unit = throw UnsupportedOperationException()

/** produceState's state and ProduceStateScopeImpl as CollectLatestSuspend names them. */
interface ModelSource

class ScopedRequest(val source: ModelSource, val coroutineContext: CoroutineContext)

/** ComposeScrollCaptureCallback's host and IntRect. */
interface ScrollCaptureHandler {
    suspend fun requestImage(session: ScrollCaptureSession, rect: CaptureRect): CaptureRect
}

class CaptureRect(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    fun toPlatform(): Rect = Rect(left, top, right, bottom)
}

/** The platform text input session pieces ViewObserver names. */
interface InputService {
    suspend fun runSession(session: Any?): Nothing
}

interface SessionRequest {
    fun createSession(view: View, scope: CoroutineScope): Any?
}

suspend fun AtomicReference<Any?>.withSession(factory: (CoroutineScope) -> Any?, block: suspend (Any?) -> Nothing): Nothing =
    throw UnsupportedOperationException()

/** Density, and the press gesture's release channel, as SignalingDensity names them. */
interface ModifierState {
    fun toPx(dp: Float): Float
}

class SignalLatch {
    fun hasWaiters(): Boolean = throw UnsupportedOperationException()

    fun offer(value: Any?): Any = throw UnsupportedOperationException()

    suspend fun receive(): Any? = throw UnsupportedOperationException()
}

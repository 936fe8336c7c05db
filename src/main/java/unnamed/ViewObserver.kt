/*
 * Runs a session for each request, built on the view and sharing the delegate scope's coroutine
 * context.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal class ViewObserver(
    private val view: View,
    private val owner: InputService,
    private val delegate: CoroutineScope,
) : CoroutineScope {

    private val pending = AtomicReference<Any?>(null)

    // Runs a session for the request; never returns normally.
    suspend fun onChanged(event: SessionRequest): Nothing =
        pending.withSession(
            { sessionScope -> event.createSession(view, sessionScope) },
        ) { session -> owner.runSession(session) }

    /**
     * Coroutines launched on this observer run under the delegate's context.
     */
    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext
}

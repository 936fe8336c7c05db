// Stand-in for material3's SnackbarHostState: one snackbar at a time in a state the host (SnackbarHost) shows; it goes after 4 s unless it has an action, which waits for a tap.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class SnackbarHostState {
    /** The snackbar shown now, or null. */
    @JvmField
    val current: MutableState<SnackbarData?> = mutableStateOf(null)
    private val mutex = Mutex()

    /** Shows the message; true when its action was tapped. */
    suspend fun showSnackbar(message: String, actionLabel: String?): Boolean = mutex.withLock {
        try {
            val wait: suspend () -> Boolean = {
                suspendCancellableCoroutine { cont -> current.value = SnackbarData(message, actionLabel) { cont.resume(it) } }
            }
            if (actionLabel == null) withTimeoutOrNull(4000L) { wait() } ?: false else wait()
        } finally {
            current.value = null
        }
    }

    class SnackbarData(@JvmField val message: String, @JvmField val actionLabel: String?, private val done: (Boolean) -> Unit) {
        fun performAction() = done(true)

        fun dismiss() = done(false)
    }
}

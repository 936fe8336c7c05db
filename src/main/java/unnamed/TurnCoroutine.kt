/*
 * Runs one turn's body in a child coroutine scope, then records how the turn ended in the session:
 * success, cancellation and other failures each send a different turn update. Cleanup in the
 * finally block runs on every path.
 */
package unnamed

import android.util.Log
import email.sshah.kalibabel.data.AppSettings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class TurnCoroutine(
    val turnId: Long,
    val deadline: Long,
    val turnData: TurnInput,
    val store: TranslationSession,
    val handle: TurnHandle?,
    val channelSession: ChannelSession?,
    val settings: AppSettings,
    val userText: String,
    val modelName: String
) {
    suspend operator fun invoke() {
        try {
            coroutineScope(TurnBody(turnId, deadline, turnData, store, handle, channelSession, settings, userText, modelName))

            if (channelSession == null) {
                store.updateTurn(turnId, TurnEnd(4))
            }

        } catch (e: CancellationException) {
            store.updateTurn(turnId, TurnEnd(5))
            // Cancellation is rethrown after the update so it keeps propagating to the parent
            // scope and is not handled as a failure.
            throw e
        } catch (e: Exception) {
            Log.w("Interpreter", "Turn $turnId failed", e)
            val userMessage = ErrorFormatter.describeError(e)
            ErrorLog.log(LogLevel.ERROR, "Turn", userMessage, e)
            store.updateTurn(turnId, TurnFailure(e, 28))
        } finally {
            handle?.release()
            channelSession?.close()
            // The turn is removed before the busy check below, so its own entry is already gone
            // when that check runs.
            store.jobsByTurnId.remove(turnId)

            // Once no turn is running any more, the session no longer points at an active turn.
            if (!store.isBusy()) {
                store.state.update { it.copy(activeTurn = null) }
            }

            store.refresh()
        }
    }
}

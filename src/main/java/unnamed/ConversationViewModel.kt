package unnamed

import email.sshah.kalibabel.pipeline.Turn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the conversation screen shows and the actions it takes, over the app's [TranslationSession]. */
class ConversationViewModel(
    private val session: TranslationSession,
    private val settingsStore: SettingsRepository,
    private val scope: CoroutineScope,
) {
    /** The session's state, with the turn whose speech is playing (a first play or a replay) in stage SPEAKING. */
    val state: StateFlow<TranslatorState> = combine(session.stateFlow, session.playbackQueue.current) { s, playing ->
        if (playing == null) s else s.copy(turns = s.turns.map { if (it.id == playing) it.copy(stage = Stage.SPEAKING) else it })
    }.stateIn(scope, SharingStarted.Eagerly, session.stateFlow.value)

    /** Starts listening in [direction]; asked again while listening, it stops. */
    fun listen(direction: Direction) {
        val before = session.recognitionJob
        session.requestMode(direction)
        // Only a recognition started here is new to watch; a stop or a switch leaves the watched one in place.
        session.recognitionJob?.takeIf { it !== before }?.let(::watch)
    }

    /** Settles the screen when [job], the current recognition, ends: its error shown, empty turns gone. */
    private fun watch(job: Job) {
        job.invokeOnCompletion { cause -> settle(job, cause) }
    }

    private fun settle(job: Job, cause: Throwable?) {
        if (session.recognitionJob !== job) return
        if (cause != null && cause !is CancellationException) {
            val message = ErrorFormatter.describeError(cause)
            session.markListeningFailed(message)
            session.state.update { it.copy(error = message) }
        }
        session.removeEmptyListening()
        session.state.update { it.copy(mode = null, inputLevel = 0f) }
        session.refresh()
        // A switch to another direction starts the next recognition once this one has ended.
        scope.launch { session.recognitionJob?.takeIf { it !== job && it.isActive }?.let { watch(it) } }
    }

    /** Stops listening; what was heard so far is still translated. */
    fun stopListening() {
        session.stopSignal?.complete(Unit)
    }

    /** Translates typed text in [direction]. */
    fun submit(text: String, direction: Direction) = session.submitText(text, direction)

    /** Cancels the turn that is running and silences its speech. */
    fun cancel() {
        session.turnScope?.cancel()
        session.playbackQueue.stop()
    }

    fun clearError() = session.state.update { it.copy(error = null) }

    /** Speaks a finished turn's translation again. */
    fun replay(turn: Turn) {
        val settings = settingsStore.get()
        val playback = ChannelSession(turn.id, { }, { })
        session.playbackQueue.sessions.add(playback)
        session.playbackQueue.incoming.trySend(playback)
        scope.launch {
            PipelineCoroutine(session, turn.id, turn, playback, settings, TurnListener { session.refresh() })(null)
        }
    }

    fun delete(turnId: Long) {
        session.state.update { s -> s.copy(turns = s.turns.filter { it.id != turnId }) }
        session.saveHistory()
    }

    /** Forgets the whole conversation, on screen and on disk. */
    fun clearHistory() {
        cancel()
        session.state.update { it.copy(turns = emptyList(), error = null) }
        session.saveHistory()
    }
}

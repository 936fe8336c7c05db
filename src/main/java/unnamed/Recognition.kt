package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlin.coroutines.Continuation

/** A provider's speech recognition as the conversation pipeline runs it. */
interface Recognizer {
    /** Whether it records the microphone itself ([listen]) instead of taking the app's audio. */
    fun capturesAudio(): Boolean = false

    fun listen(config: RecognitionConfig, stop: CompletableDeferred<Unit>): Flow<RecognitionEvent> =
        throw UnsupportedOperationException("Does not record by itself")

    /** Whether it takes the app's recorded utterances for this model. */
    fun acceptsAudio(model: String): Boolean

    /** Whether this model finds the end of speech itself, live. */
    fun detectsEndOfSpeech(model: String): Boolean

    /** Cuts the microphone audio into utterances with [endpointer] and transcribes each one. */
    fun transcribeSegments(
        config: RecognitionConfig,
        providerName: String,
        audio: Flow<ByteArray>,
        endpointer: Endpointer,
        stop: CompletableDeferred<Unit>,
        listenMode: ListenMode,
    ): Flow<RecognitionEvent>

    /** Live transcription of the microphone audio until [stop]. */
    fun transcribe(audio: Flow<ByteArray>, config: RecognitionConfig, stop: CompletableDeferred<Unit>): Flow<RecognitionEvent>
}

/** Where the transcripts of segment-by-segment transcription go. */
class SpeechSession(@JvmField val events: FlowCollector<TranscriptEvent>)

/** Recognition over a cloud provider's [Transcriber]: recorded utterances by upload, or a live socket with recovery. */
class TranscriberRecognizer(private val transcriber: Transcriber, private val providerName: String) : Recognizer {
    override fun acceptsAudio(model: String): Boolean = true

    override fun detectsEndOfSpeech(model: String): Boolean = transcriber.isStreamingModel(model)

    override fun transcribeSegments(
        config: RecognitionConfig,
        providerName: String,
        audio: Flow<ByteArray>,
        endpointer: Endpointer,
        stop: CompletableDeferred<Unit>,
        listenMode: ListenMode,
    ): Flow<RecognitionEvent> = channelFlow<TranscriptEvent> {
        val segments = Channel<ShortArray>(Channel.UNLIMITED)
        launch {
            val reader = launch {
                audio.collect { bytes ->
                    val segment = endpointer.feed(pcmSamples(bytes)) ?: return@collect
                    segments.send(segment)
                    // One utterance is all a turn that stops after a pause needs.
                    if (listenMode == ListenMode.AUTO_STOP) coroutineContext[Job]!!.cancel()
                }
            }
            select<Unit> {
                reader.onJoin {}
                stop.onAwait {}
            }
            reader.cancelAndJoin()
            endpointer.flush()?.let { segments.send(it) }
            segments.close()
        }
        TtsStreamJob(segments, SpeechSession { send(it) }, transcriber, config).invoke(null)
    }.filterIsInstance()

    override fun transcribe(audio: Flow<ByteArray>, config: RecognitionConfig, stop: CompletableDeferred<Unit>): Flow<RecognitionEvent> =
        channelFlow<Any>(
            LiveTranscriptionRecovery(
                transcriber, config, providerName, audio.map(::pcmSamples), StreamOptions(!config.continuous), stop, config.onLevel,
            )
        ).filterIsInstance()
}

/**
 * The microphone side of a live session: each frame goes to the live socket ([chunks]) and, until
 * a final transcript covers it, into [words]. After the socket dropped ([chunks] closed by the
 * recovery) the rest of the audio becomes one more upload. Ends at [stop] or when the audio ends.
 */
internal fun runLiveSession(
    audio: Flow<ShortArray>,
    options: StreamOptions,
    chunks: SendChannel<ShortArray>,
    stop: CompletableDeferred<Unit>,
    @Suppress("UNUSED_PARAMETER") scope: ProducerScope<Any>,
    words: TranscriptBuffer,
    uploads: SendChannel<ShortArray>,
    onLevel: (Float) -> Unit,
    @Suppress("UNUSED_PARAMETER") startedAt: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    var rest = ShortArray(0)
    val reader = launch {
        audio.collect { frame ->
            onLevel((rms(frame) / 32768.0).toFloat())
            synchronized(words) {
                if (!words.finalized) {
                    val last = words.pending.lastOrNull()
                    if (last == null) words.pending.add(frame) else words.pending[words.pending.size - 1] = last + frame
                }
            }
            if (chunks.trySend(frame).isFailure) {
                rest += frame
            } else if (options.markFinal && synchronized(words) { words.finalized }) {
                // The first final transcript covered all the audio: the utterance is over.
                coroutineContext[Job]!!.cancel()
            }
        }
    }
    select<Unit> {
        reader.onJoin {}
        stop.onAwait {}
    }
    reader.cancelAndJoin()
    chunks.close()
    if (rest.isNotEmpty()) uploads.trySend(rest)
}

/** Tag 17: once the audio side of a recovered session ends, no more uploads follow. */
class SuspendBlock(
    private val collector: Job,
    private val uploads: SendChannel<ShortArray>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collector.join()
        uploads.close()
    }
}

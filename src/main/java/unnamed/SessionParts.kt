package unnamed

import email.sshah.kalibabel.data.AppSettings
import email.sshah.kalibabel.pipeline.Turn
import email.sshah.kalibabel.pipeline.TurnMetrics
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** What the conversation screen shows: the turns, the direction listening, the input level and the status line. */
data class TranslatorState(
    val turns: List<Turn>,
    val mode: Direction?,
    val inputLevel: Float,
    val status: String?,
    val error: String?,
    val activeTurn: Long?,
) {
    /** The words heard so far: the last turn's original while it is being transcribed. */
    val liveText: String?
        get() = turns.lastOrNull()?.takeIf { it.stage == Stage.TRANSCRIBING }?.original
}

/** A translation already running for [text]: its chunks arrive on [chunks]. */
class PendingTranslation(
    val text: String,
    val source: LanguageCode?,
    val target: LanguageCode?,
    val provider: ProviderType,
    val model: String,
    val hasHeader: Boolean,
    val chunks: ReceiveChannel<String>,
    val job: Job,
) {
    fun cancel() = job.cancel()
}

/**
 * Early (speculative) translation: when the partial transcript rests for [delayMs], its
 * translation starts; the final transcript claims it when the text is the same.
 */
class EarlyTranslator(
    private val scope: CoroutineScope,
    private val delayMs: Long,
    private val start: suspend (String) -> PendingTranslation?,
) {
    var timer: Job? = null
    var pending: PendingTranslation? = null
    var partialCount = 0

    fun onPartial(text: String) {
        partialCount++
        timer?.cancel()
        val partial = text.trim()
        if (partial.isEmpty()) return
        timer = scope.launch {
            delay(delayMs)
            if (pending?.text != partial) {
                pending?.cancel()
                pending = start(partial)
            }
        }
    }

    /** The early translation of [text], or null (and the early one dropped) when the words changed. */
    fun claim(text: String): PendingTranslation? {
        timer?.cancel()
        timer = null
        val early = pending ?: return null
        pending = null
        if (words(early.text) == words(text)) return early
        early.cancel()
        return null
    }

    /** The words alone: a final transcript often only adds punctuation and capitals to the last partial one. */
    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
}

/** Cuts text into sentences to speak; what follows the last sentence end stays in [pending]. */
class SentenceBuffer(private val eager: Boolean) {
    val pending = StringBuilder()

    fun split(text: String): List<String> {
        pending.append(text)
        val sentences = ArrayList<String>()
        var start = 0
        for (i in pending.indices) {
            val c = pending[i]
            // Early speech also speaks each clause that ends with a comma or a colon.
            if (TextBreaks.isHardBreak(c) || (eager && c in SentenceChunker.softBreaks)) {
                val next = pending.getOrNull(i + 1)
                if (next == null || next.isWhitespace()) {
                    pending.substring(start, i + 1).trim().takeIf { it.isNotEmpty() }?.let(sentences::add)
                    start = i + 1
                }
            }
        }
        pending.delete(0, start)
        return sentences
    }
}

/** The microphone's audio as it is read, with its level shown on the screen and silenced while speech plays. */
class MeteredAudioFlow(
    private val audio: Flow<ByteArray>,
    private val settings: AppSettings,
    private val session: TranslationSession,
) : Flow<ByteArray> {
    override suspend fun collect(collector: FlowCollector<ByteArray>) {
        audio.collect { chunk ->
            val speaking = session.playbackQueue.current.value != null
            if (settings.pauseMicWhileSpeaking && speaking) {
                collector.emit(ByteArray(chunk.size))
                return@collect
            }
            val samples = pcmSamples(chunk)
            val level = if (samples.isEmpty()) 0f else (rms(samples) / 3000.0).toFloat().coerceIn(0f, 1f)
            session.state.update { it.copy(inputLevel = level) }
            collector.emit(chunk)
        }
    }
}

/** The conversation history's JSON file. */
class HistoryStore(val file: File) {
    @Synchronized
    fun write(turns: List<Turn>) {
        val tmp = File(file.path + ".tmp")
        tmp.writeText(Json.encodeToString(serializer, turns))
        if (!tmp.renameTo(file)) throw IOException("Could not write " + file)
    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        val serializer = ListSerializer(Turn.Companion.serializer() as KSerializer<Turn>)
    }
}

/** A playback stream that its player closed: nothing is left to play. */
class StreamClosedException : IOException("The playback stream was closed")

/** The metrics once speech starts playing: from translation start and from the end of speech. */
fun TurnMetrics.withPlaybackStart(startedAt: Long, speechEndedAt: Long): TurnMetrics {
    val now = System.currentTimeMillis()
    return TurnMetrics(sttMs, firstTokenMs, translateMs, firstAudioMs ?: (now - startedAt), mouthToEarMs ?: (now - speechEndedAt), speculative)
}

/** Kotlin-style copy of the Java [Turn], for the pipeline's updates. */
fun Turn.copy(
    sourceTag: String? = this.sourceTag,
    targetTag: String? = this.targetTag,
    original: String = this.original,
    partial: Boolean = this.partial,
    translation: String = this.translation,
    stage: Stage = this.stage,
    error: String? = this.error,
    note: String? = this.note,
    metrics: TurnMetrics = this.metrics,
): Turn = Turn(id, direction, sourceTag, targetTag, original, partial, translation, stage, error, note, metrics, route, createdAt)

/** A provider's name without its bracketed detail, for the route label. */
fun compactProviderName(name: String): String = name.substringBefore(" (").trim()

/** A model id without its path or vendor prefix, for the route label. */
fun compactModelName(model: String): String = model.substringAfterLast('/')

/** A language as the prompt names it: English name and tag. */
fun describeLanguage(language: LanguageCode): String = language.displayName + " (" + language.tag + ")"

/** Characters at which a word ends besides whitespace. */
val breakCharacters: Set<Char> = setOf('.', ',', ';', ':', '!', '?', '-', '\u2014', '(', ')', '"', '/', '\u3002', '\uff0c')

/** Plays raw 24 kHz PCM as it streams in. */
fun ChannelSession.playPcm(chunks: ReceiveChannel<ByteArray>) = forward(chunks) { it }

/** Plays a WAV stream as it streams in: the WAV parser drops the header, the samples go on at 24 kHz. */
fun ChannelSession.playEncoded(chunks: ReceiveChannel<ByteArray>, event: TtsEvent.Stream) {
    val parser = TaggedState(1.toByte())
    forward(chunks) { chunk -> parser.parseWavChunks(chunk)?.let { resampleTo24k(it, parser.payload as? Int ?: 24000) } }
}

/**
 * Hands each chunk on to the turn's playback as it is sent. Started undispatched and unconfined, the
 * copy runs inside the sender's send, so all is handed on before the sender's stream ends.
 */
private fun ChannelSession.forward(chunks: ReceiveChannel<ByteArray>, convert: (ByteArray) -> ByteArray?) {
    CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
        runCatching { for (chunk in chunks) convert(chunk)?.takeIf { it.isNotEmpty() }?.let { channel.trySend(PlaybackItem(it)) } }
    }
}

/** 16-bit mono PCM at [rate] brought to 24 kHz by linear interpolation. */
fun resampleTo24k(pcm: ByteArray, rate: Int): ByteArray {
    if (rate == 24000 || rate <= 0) return pcm
    val input = pcmSamples(pcm)
    if (input.isEmpty()) return pcm
    val output = ShortArray((input.size.toLong() * 24000 / rate).toInt())
    for (i in output.indices) {
        val position = i.toDouble() * rate / 24000
        val index = position.toInt().coerceAtMost(input.size - 1)
        val next = input[minOf(index + 1, input.size - 1)]
        output[i] = (input[index] + (next - input[index]) * (position - index)).toInt().toShort()
    }
    return ShortArrays.toLittleEndianBytes(output)
}

/** What a turn starts from besides its text: the language speech recognition heard, the direction and an early translation. */
class TurnInput(val detectedTag: String?, val direction: Direction, val pending: PendingTranslation?)

/** Something a turn holds while it runs and gives back when it ends. */
fun interface TurnHandle {
    fun release()
}

/** A turn's body: its [TranslationJob], speaking into [channelSession] when the turn is spoken. */
class TurnBody(
    private val turnId: Long,
    private val deadline: Long,
    private val turnData: TurnInput,
    private val store: TranslationSession,
    private val handle: TurnHandle?,
    private val channelSession: ChannelSession?,
    private val settings: AppSettings,
    private val userText: String,
    private val modelName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TranslationJob(turnId, deadline, store, settings, userText, turnData.detectedTag, turnData.direction, turnData.pending, channelSession)(scope)
    }
}

/** How a turn ends when its body returned (tag 4, DONE) or was cancelled (tag 5, CANCELLED); finished turns keep their stage. */
class TurnEnd(private val tag: Int) : (Turn) -> Turn {
    override fun invoke(turn: Turn): Turn =
        if (!turn.isActive) turn else turn.copy(partial = false, stage = if (tag == 4) Stage.DONE else Stage.CANCELLED)
}

/** A turn that failed: ERROR with the readable message. */
class TurnFailure(private val error: Throwable, private val tag: Int) : (Turn) -> Turn {
    override fun invoke(turn: Turn): Turn = turn.copy(partial = false, stage = Stage.ERROR, error = ErrorFormatter.describeError(error))
}

/** Told when a replayed turn has been spoken. */
fun interface TurnListener {
    fun onSpoken(turnId: Long)
}

/** Speaks a turn's [text] again into [playbackChannel], in the language it was translated into. */
suspend fun TranslationSession.processTurn(
    turnId: Long,
    text: String,
    playbackChannel: ChannelSession,
    settings: AppSettings,
    listener: TurnListener,
    replay: Boolean,
) {
    val tag = state.value.turns.firstOrNull { it.id == turnId }?.targetTag
    val first = settings.languageALocale()
    val second = settings.languageBLocale()
    val language = tag?.let { LanguageRegistry.findLanguage(it) }
        ?: providerRegistry.languageDetector.detect(text, first, second) ?: second
    streamSpeak(turnId, text, playbackChannel, settings, language, settings.earlySpeech)
    listener.onSpoken(turnId)
}

/** A change to a running turn, sent by its [TranslationJob]. */
interface TurnEvent {
    fun applyTo(turn: Turn): Turn
}

/** The languages the turn translates between (tag 1). */
class LanguagesEvent(private val source: LanguageCode?, private val target: LanguageCode?, private val tag: Int) : TurnEvent {
    override fun applyTo(turn: Turn) = turn.copy(sourceTag = source?.tag ?: turn.sourceTag, targetTag = target?.tag ?: turn.targetTag)
}

/** Tag 7: the turn took its early (speculative) translation. */
class SimpleEvent(private val tag: Int) : TurnEvent {
    override fun applyTo(turn: Turn) = turn.copy(metrics = TurnMetrics.copy(turn.metrics, null, null, null, null, null, true, 0x1F))
}

/** Kind 1: the first translated text arrived; kind 0: the translation is complete, and the turn is DONE. */
class TimingEvent(private val kind: Int, private val at: Long, private val start: Long) : TurnEvent {
    override fun applyTo(turn: Turn): Turn {
        val m = turn.metrics
        return if (kind == 1) {
            turn.copy(metrics = TurnMetrics(m.sttMs, at - start, m.translateMs, m.firstAudioMs, m.mouthToEarMs, m.speculative))
        } else {
            turn.copy(partial = false, stage = Stage.DONE, metrics = TurnMetrics(m.sttMs, m.firstTokenMs, at - start, m.firstAudioMs, m.mouthToEarMs, m.speculative))
        }
    }
}

/** Tag 5: the translation so far; tag 4: the language label the model put before it, as "[de]". */
class TextEvent(private val text: String, private val tag: Int) : TurnEvent {
    override fun applyTo(turn: Turn) =
        if (tag == 5) turn.copy(translation = text, stage = Stage.TRANSLATING)
        else turn.copy(targetTag = text.trim('[', ']', ' ').takeIf { it.isNotEmpty() } ?: turn.targetTag)
}

/** Applies a turn event to its turn. */
fun TranslationSession.dispatchEvent(turnId: Long, event: TurnEvent) = updateTurn(turnId) { event.applyTo(it) }

/** The language label line held back from the start of an auto-direction reply. */
class HeaderBuffer {
    val buffer = StringBuilder()
    var done = false
}

/** The languages on-device (ML Kit) translation has packs for. */
object OnDeviceLanguages {
    private val codes = setOf(
        "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et", "fa", "fi", "fr",
        "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka", "kn", "ko", "lt", "lv", "mk",
        "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl",
        "tr", "uk", "ur", "vi", "zh",
    )

    /** The pack's code for a language, or null when there is no pack. */
    fun codeFor(language: LanguageCode): String? {
        val code = when (val base = language.languageCode) {
            "nb", "nn" -> "no"
            "iw" -> "he"
            "fil" -> "tl"
            else -> base
        }
        return code.takeIf { it in codes }
    }
}

/** Tag 0: playback has nothing left to play (the queue's current turn is gone). */
class StateMatcher(private val arity: Int, completion: kotlin.coroutines.Continuation<*>?, private val tag: Byte) : suspend (Any?) -> Boolean {
    override suspend fun invoke(current: Any?): Boolean = current == null
}

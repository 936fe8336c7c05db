package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import okio.ByteString
import java.io.IOException

/** What a live or segment-by-segment transcription reports while it runs. */
sealed interface TranscriptEvent

/** A transcript as the pipeline reads it: partial or final, with the language heard when the provider says. */
open class RecognitionEvent(val text: String, val isFinal: Boolean, val language: String?) : TranscriptEvent

class PartialTranscript(text: String) : RecognitionEvent(text, false, null)

class FinalTranscript(text: String, language: String? = null) : RecognitionEvent(text, true, language)

/** A recorded segment went off to be transcribed. */
object TranscriptionPending : TranscriptEvent

/** A notice for the user about how the transcript is being made, e.g. after a live session dropped. */
class TranscriptNotice(val message: String) : TranscriptEvent

/**
 * A live session's bookkeeping for recovery: the audio not yet covered by a final transcript, the
 * latest partial text, and whether nothing more is to be kept. Guarded by its own monitor.
 */
class TranscriptBuffer {
    val pending = ArrayList<ShortArray>()
    var partialText: String? = null
    var finalized = false
}

/** Whether the first final transcript finishes a live session (no audio is kept after it). */
class StreamOptions(@JvmField val markFinal: Boolean)

/** Drops what speech models make of silence and noise: bare punctuation, or only a bracketed sound tag like "[Music]". */
object TranscriptFilter {
    private val noise = Regex("""^[\s\p{P}]*$|^\s*[\[(][^\])]*[\])]\s*$""")

    fun isNoise(text: String): Boolean = noise.matches(text)
}

/** One WebSocket message. */
sealed class AudioPart

class TextPart(@JvmField val text: String) : AudioPart()

class BinaryPart(@JvmField val bytes: ByteString) : AudioPart()

/** One sentence (or a whole reply) to speak, with the previous sentence as context. */
data class SpeechRequest(
    @JvmField val transcript: String,
    @JvmField val language: LanguageCode,
    @JvmField val model: String,
    @JvmField val voice: String?,
    @JvmField val speed: Float,
    @JvmField val previous: String?,
)

/** Synthesised speech: a whole clip, an encoded file as it streams in, or raw 16-bit mono PCM at 24 kHz. */
sealed class TtsEvent {
    class Clip(@JvmField val audio: ByteArray) : TtsEvent()

    class Stream(@JvmField val chunks: Flow<ByteArray>) : TtsEvent()

    class RawStream(@JvmField val chunks: Flow<ByteArray>) : TtsEvent()
}

/** A provider's speech synthesis. */
interface ModelService {
    suspend fun synthesize(request: SpeechRequest): TtsEvent
}

/** Speech for a reply whose text is still arriving; onSpoken gets the text as its audio arrives. */
interface SpeechStreamer {
    fun stream(request: SpeechRequest, textChunks: ReceiveChannel<String>, onSpoken: (String) -> Unit): TtsEvent
}

/** Speech audio that broke off after it had started playing. */
class StreamInterruptedException(message: String?, cause: Throwable?) : IOException(message, cause) {
    fun detail(): String = ErrorFormatter.describeError(cause ?: this)
}

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow

/**
 * One provider's speech-to-text, behind a single seam. [SpeechTranscriber] has three wire shapes,
 * picked by its `kind`:
 *
 * - `0` — multipart `POST /stt` with `model` and an optional `language`,
 * - `1` — Gemini `generateContent` with the clip as inline base64 WAV, asking for a verbatim
 *   transcript,
 * - any other value — multipart `POST /audio/transcriptions` with `model`, `response_format`,
 *   `temperature` and optional `language` and `prompt`.
 *
 * The audio comes in as 16-bit PCM samples, of which the first `num` are used; each shape wraps
 * them into WAV itself.
 */
interface Transcriber {
  /**
   * Transcribes the first [num] samples of a 16-bit PCM clip. Returns the transcript, trimmed but
   * not otherwise rewritten.
   */
  suspend fun transcribe(config: RecognitionConfig, samples: ShortArray, num: Int): TranscriptResult

  /** Whether [stream] can transcribe live with this model. */
  fun supportsModel(model: String): Boolean = false

  /** Whether the model is made for live streaming and finds the end of speech itself. */
  fun isStreamingModel(model: String): Boolean = supportsModel(model)

  /** Whether [transcribe] takes recordings for this model, so a dropped live session can finish by upload. */
  fun supportsUpload(model: String): Boolean = true

  /** Live transcription of 16 kHz PCM frames until [audio] closes: partial, then final transcripts. */
  fun stream(config: RecognitionConfig, audio: ReceiveChannel<ShortArray>): Flow<TranscriptEvent> =
    throw UnsupportedOperationException("No live transcription")
}

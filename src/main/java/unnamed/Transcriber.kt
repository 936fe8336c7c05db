package unnamed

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
  suspend fun transcribe(config: Config, samples: ShortArray, num: Int): TranscriptResult
}

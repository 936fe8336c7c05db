/*
 * Turns a 16-bit PCM clip into a transcript by calling one of three speech APIs, chosen by kind in
 * transcribe. Each branch casts provider to ApiClient, wraps the first num samples as WAV with
 * encodeWavPcm16 and builds an OkHttp POST with that client's headers. It sends the request
 * through executeJson on apiConfig.client and reads the transcript from the JSON reply. The Gemini
 * branch takes its base URL from client.config and the other two from apiConfig.
 */
package unnamed

import android.util.Base64
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** See [Transcriber]. One class, three wire shapes, picked by [kind]. */
internal class SpeechTranscriber(
  val provider: BaseProvider,
  val apiConfig: ProviderConfig,
  val kind: Byte,
) : Transcriber {

  /**
   * This form uses the client itself as provider and fixes kind at 0, the multipart /stt shape.
   */
  constructor(apiConfig: ProviderConfig, client: ApiClient) : this(client, apiConfig, 0)

  /**
   * kind is compared as an Int: 0 and 1 pick their shapes, and every other value, negatives
   * included, goes to the Whisper-style upload.
   */
  override suspend fun transcribe(config: RecognitionConfig, samples: ShortArray, num: Int): TranscriptResult =
    when (kind.toInt()) {
      0 -> transcribeInk(config, samples, num)
      1 -> transcribeGemini(config, samples, num)
      else -> transcribeWhisper(config, samples, num)
    }

  /** Multipart upload to `/stt`. */
  private suspend fun transcribeInk(config: RecognitionConfig, samples: ShortArray, num: Int): TranscriptResult {
    // The cast throws ClassCastException when provider is not an ApiClient, in this shape and in
    // the other two alike.
    val client = provider as ApiClient
    val wav = samples.encodeWavPcm16(num)
    val body = MultipartBody.Builder()
      .apply {
        setType(MultipartBody.FORM)
        // Falls back to the `ink-whisper` model when none is set.
        addFormDataPart("model", config.model.takeUnless { it.isBlank() } ?: "ink-whisper")
        addFormDataPart("file", "speech.wav", wav.toRequestBody("audio/wav".toMediaType()))
        // When no language is set, the field is left out of the form.
        config.language?.let { addFormDataPart("language", it.languageCode) }
      }
      .build()

    val request = Request.Builder()
      .apply {
        url("${apiConfig.baseUrl}/stt")
        addHeaders(client.cartesiaHeaders())
        method("POST", body)
      }
      .build()

    val json = executeJson(apiConfig.client, request, client.providerName())
    // A reply without text gives an empty transcript rather than null, and detectedLanguage stays
    // null if the reply names no language.
    return TranscriptResult(
      text = JsonParser.stringOrNull(json, "text").orEmpty().trim(),
      detectedLanguage = JsonParser.stringOrNull(json, "language"),
    )
  }

  // Transcribes the clip; without a set language, the prompt names the candidate languages.
  private suspend fun transcribeGemini(config: RecognitionConfig, samples: ShortArray, num: Int): TranscriptResult {
    val client = provider as ApiClient
    val wav = samples.encodeWavPcm16(num)
    // NO_WRAP keeps the base64 as one line with no inserted newlines, so it can be embedded as a
    // single JSON string value.
    val audioBase64 = Base64.encodeToString(wav, Base64.NO_WRAP)
    val language = config.language
    val model = config.model
    // Example: with no language set and candidates whose display names are A and B, this reads
    // "The speaker is speaking one of: A, B.", using joinToString's default ", " separator.
    val languageLine =
      if (language != null) {
        "The speaker is speaking ${language.displayName}."
      } else {
        "The speaker is speaking one of: ${config.languages.joinToString { it.displayName }}."
      }
    // Empty when there are no keyterms; otherwise it starts with a space so it follows
    // languageLine directly in the prompt.
    val termsLine =
      if (config.keyterms.isEmpty()) ""
      else " Expected names/terms: ${config.keyterms.joinToString(", ")}."
    val prompt = buildString {
      append("Transcribe this speech verbatim in its original language and script. ")
      append(languageLine)
      append(termsLine)
      append(" Output only the transcript text, with natural punctuation. ")
      append("If there is no speech, output nothing.")
    }

    // Gemini `generateContent`: audio bytes + prompt in one user turn, greedy decoding.
    val body = buildJsonObject {
      put(
        "contents",
        buildJsonArray {
          add(
            buildJsonObject {
              put("role", "user")
              put(
                "parts",
                buildJsonArray {
                  add(buildJsonObject { put("inlineData", buildJsonObject { put("mimeType", "audio/wav"); put("data", audioBase64) }) })
                  add(buildJsonObject { put("text", prompt) })
                },
              )
            }
          )
        },
      )
      put(
        "generationConfig",
        buildJsonObject {
          put("temperature", 0)
          // `thinkingConfig` is only added when the model has one.
          ApiClient.thinkingConfig(model)?.let { put("thinkingConfig", it) }
        },
      )
    }

    val request = Request.Builder()
      .apply {
        // removePrefix lets the model be given as "models/x" or as plain "x"; both produce the
        // path /v1beta/models/x:generateContent.
        url("${client.config.baseUrl}/v1beta/models/${model.removePrefix("models/")}:generateContent")
        addHeaders(client.geminiHeaders())
        method("POST", jsonBody(body))
      }
      .build()

    val json = executeJson(apiConfig.client, request, client.providerName())
    // checkBlocked sees the full reply before geminiText extracts any text from it.
    client.checkBlocked(json)
    // This shape never reports a detected language.
    return TranscriptResult(text = ApiClient.geminiText(json).trim(), detectedLanguage = null)
  }

  // Whisper-style multipart upload; JSON response at temperature 0, with the expected terms as
  // the prompt.
  private suspend fun transcribeWhisper(config: RecognitionConfig, samples: ShortArray, num: Int): TranscriptResult {
    val client = provider as ApiClient
    // Only this shape calls ensureKey, and it does so before any encoding or request
    // building.
    client.ensureKey()
    val wav = samples.encodeWavPcm16(num)
    val model = config.model
    val terms = config.keyterms
    val body = MultipartBody.Builder()
      .apply {
        setType(MultipartBody.FORM)
        // Unlike the /stt shape, the model is sent exactly as configured, with no fallback for a
        // blank value.
        addFormDataPart("model", model)
        addFormDataPart("file", "speech.wav", wav.toRequestBody("audio/wav".toMediaType()))
        addFormDataPart("response_format", "json")
        addFormDataPart("temperature", "0")
        // Norwegian `nb`/`nn` are sent as `no`, Filipino `fil` as `tl`.
        config.language?.let { lang -> addFormDataPart("language", when (lang.languageCode) {
          "nb", "nn" -> "no"; "fil" -> "tl"; "yue" -> "yue"; else -> lang.languageCode
        }) }
        // Example: terms [A, B] give the prompt "A, B"; with no terms, the prompt field is left
        // out.
        if (terms.isNotEmpty()) {
          // The prompt is capped at 800 characters.
          addFormDataPart("prompt", terms.joinToString(", ").take(800))
        }
      }
      .build()

    val request = Request.Builder()
      .apply {
        url("${apiConfig.baseUrl}/audio/transcriptions")
        addHeaders(client.compatibleHeaders())
        method("POST", body)
      }
      .build()

    val json = executeJson(apiConfig.client, request, client.providerName())
    // Parsed the same way as the /stt reply: missing text becomes empty, and language may be null.
    return TranscriptResult(
      text = JsonParser.stringOrNull(json, "text").orEmpty().trim(),
      detectedLanguage = JsonParser.stringOrNull(json, "language"),
    )
  }
}

package unnamed

import okhttp3.MediaType.Companion.toMediaType
import unnamed.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SpeechTranscriber2(
    private val context: ApiConfig,
    private val client: ApiClient,
) : Transcriber {

    /**
     * Models whose name contains "whisper" are declined; every other name is accepted.
     */
    override fun supportsModel(model: String): Boolean =
        !model.contains("whisper")

    override suspend fun transcribe(
        config: Config,
        samples: ShortArray,
        numSamples: Int,
    ): TranscriptResult {
        val urlBuilder = client.buildUrl(
            "v1/listen",
            LanguagePair("model", config.model),
            LanguagePair("smart_format", "true"),
            LanguagePair("punctuate", "true"),
        ).newBuilder()
        ApiClient.validate(urlBuilder, config, false)
        val builder = Request.Builder()
        builder.url(urlBuilder.build())
        applyHeaders(builder, client.headers())
        val bytes = AudioBytes.encode(samples, numSamples)
        builder.method(
            "POST",
            bytes.toRequestBody("audio/wav".toMediaType()),
        )
        val response = approveUrl(
            context.httpClient,
            builder.build(),
            client.baseUrl(),
        )

        // Only the first channel, and below it the first alternative, are read.
        val obj = response.jsonObject("results").jsonArray("channels").firstObject()
        // A missing transcript becomes an empty string, and surrounding whitespace is trimmed
        // before returning.
        val transcript = obj.jsonArray("alternatives").firstObject().stringOrNull("transcript") ?: ""
        // detected_language may be absent, leaving detectedLanguage null.
        val lang = obj.stringOrNull("detected_language")

        return TranscriptResult(
            text = transcript.trim(),
            detectedLanguage = lang,
        )
    }

    override fun stream(config: Config, dispatcher: Dispatcher) =
        SpeechStreamer(client, config, context, dispatcher).events()
}

/*
 * Uploads a block of audio samples to the Deepgram "v1/listen" endpoint as a WAV body and turns
 * the JSON reply into a TranscriptResult, while live audio arriving on a channel is handed to
 * streamTranscripts instead.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaType
import kotlinx.coroutines.channels.ReceiveChannel
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class DeepgramTranscriber(
    private val providerConfig: ProviderConfig,
    private val client: ApiClient,
) : Transcriber {

    /**
     * Any model name containing "whisper" is refused, so "whisper-1" gives false and "nova-2"
     * gives true.
     */
    override fun supportsModel(model: String): Boolean =
        !model.contains("whisper")

    override suspend fun transcribe(
        config: RecognitionConfig,
        samples: ShortArray,
        numSamples: Int,
    ): TranscriptResult {
        val urlBuilder = client.deepgramUrl(
            "v1/listen",
            Pair("model", config.model),
            Pair("smart_format", "true"),
            Pair("punctuate", "true"),
        ).newBuilder()
        ApiClient.addDeepgramParams(urlBuilder, config, false)
        val builder = Request.Builder()
        builder.url(urlBuilder.build())
        builder.addHeaders(client.deepgramHeaders())
        val bytes = samples.encodeWavPcm16(numSamples)
        builder.method(
            "POST",
            bytes.toRequestBody("audio/wav".toMediaType()),
        )
        val response = executeJson(
            providerConfig.client,
            builder.build(),
            client.providerName(),
        )

        // Reads the first channel under "results", and both the transcript and the detected
        // language come from this one object.
        val obj = JsonParser.firstObject(JsonParser.arrayOrNull(JsonParser.objectOrNull(response, "results"), "channels"))
        // A missing transcript becomes "", so the returned text is never null.
        val transcript = JsonParser.stringOrNull(JsonParser.firstObject(JsonParser.arrayOrNull(obj, "alternatives")), "transcript") ?: ""
        val lang = JsonParser.stringOrNull(obj, "detected_language")

        // detectedLanguage stays null when the channel has no "detected_language".
        return TranscriptResult(
            text = transcript.trim(),
            detectedLanguage = lang,
        )
    }

    override fun stream(config: RecognitionConfig, audio: ReceiveChannel<ShortArray>) =
        streamTranscripts(client, config, providerConfig, audio)
}

/*
 * Turns a block of PCM samples into a transcript through a three-step HTTP flow. The samples are
 * encoded and posted to the upload endpoint, the returned upload_url goes into a JSON job request
 * posted to the transcript endpoint, and the returned id is polled by TranscriptPollLambda under a
 * timeout. Both requests share the client, base URL and provider headers, and any failed step ends
 * the call with an exception. Live audio goes through stream instead, which wraps a
 * TranscriptionContinuation in a flow.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withTimeout

/** Audio uploading provider. */
class AudioTranscriber(
    val config: ProviderConfig,
    val provider: TranslationProvider
) : Transcriber {
    override suspend fun transcribe(
        request: RecognitionConfig,
        samples: ShortArray,
        length: Int
    ): TranscriptResult {
        val client = config.client
        val baseUrl = config.baseUrl

        // Upload the audio bytes
        val uploadBuilder = Request.Builder()
        uploadBuilder.url("$baseUrl/v2/upload")
        uploadBuilder.addHeaders(provider.authHeaders())
        // The samples are encoded together with the given length and sent as a raw
        // application/octet-stream body.
        uploadBuilder.method("POST", samples.encodeWavPcm16(length).toRequestBody("application/octet-stream".toMediaType()))
        val uploadResponse = executeJson(client, uploadBuilder.build(), provider.providerName())
        // A response without upload_url ends the call with ApiException 500 naming the provider,
        // before any transcript job is created.
        val uploadUrl = JsonParser.stringOrNull(uploadResponse, "upload_url")
            ?: throw ApiException(500, provider.providerName(), "Upload failed")

        // Start transcription; streaming or blank model names fall back to the default model
        val rawModel = request.model
        val isStream = rawModel.startsWith("universal-streaming") || rawModel.isBlank()
        // Example: model "universal-streaming" gives isStream true and chosenModel null, so speech_model
        // below becomes "universal"; any other non-blank name is sent unchanged.
        val chosenModel = if (isStream) null else rawModel

        val keyterms = request.keyterms
        val bodyBuilder = JsonBodyBuilder(1)
        bodyBuilder.put(JsonPrimitive(uploadUrl), "audio_url")
        bodyBuilder.put(JsonPrimitive(chosenModel ?: "universal"), "speech_model")
        val language = request.language
        // With a language set, only its code is sent; without one, the request instead carries
        // language_detection set to true.
        if (language != null) {
            bodyBuilder.put(JsonPrimitive(language.languageCode), "language_code")
        } else {
            JsonBodyBuilder.putBoolean(bodyBuilder, "language_detection", true)
        }
        if (keyterms.isNotEmpty()) {
            bodyBuilder.put(JsonArray(keyterms.take(100).map { JsonPrimitive(it as String) }), "keyterms_prompt")
        }
        val body = bodyBuilder.build()

        val transcriptBuilder = Request.Builder()
        transcriptBuilder.url("$baseUrl/v2/transcript")
        transcriptBuilder.addHeaders(provider.authHeaders())
        transcriptBuilder.method("POST", jsonBody(body))
        val transcriptResponse = executeJson(client, transcriptBuilder.build(), provider.providerName())
        val id = JsonParser.stringOrNull(transcriptResponse, "id")
            ?: throw ApiException(500, provider.providerName(), "No transcript id")

        // Polling is bounded at 60000 ms; past that, withTimeout cancels the poll and throws
        // TimeoutCancellationException to the caller.
        return withTimeout(60000L, TranscriptPollLambda(config, id, provider, continuation = null))
    }

    override fun stream(request: RecognitionConfig, input: ReceiveChannel<ShortArray>): Flow<TranscriptEvent> =
        ProducerFlows.channelFlow(TranscriptionContinuation(request, provider, config, input, null, 1))

    /**
     * Every model name is accepted, streaming or not.
     */
    override fun supportsModel(model: String): Boolean = true

    override fun isStreamingModel(model: String): Boolean =
        model.startsWith("universal-streaming")
}

/*
 * Turns a block of PCM samples into a transcript through a three-step HTTP flow. The samples are
 * encoded and posted to the upload endpoint, the returned upload_url goes into a JSON job request
 * posted to the transcript endpoint, and the returned id is polled by TranscriptPollLambda under a
 * timeout. Both requests share the client, base URL and provider headers, and any failed step ends
 * the call with an exception. Live audio goes through stream instead, which wraps a
 * TranscriptionContinuation in a flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withTimeout

/** Audio uploading provider. */
class AudioTranscriber(
    val config: ApiConfig,
    val providerAuthentication: TranslationProvider
) : Transcriber {
    override suspend fun transcribe(
        request: Config,
        samples: ShortArray,
        length: Int
    ): Any? {
        val client = config.client
        val baseUrl = config.baseUrl
        val provider = providerAuthentication

        // Upload the audio bytes
        val uploadBuilder = kg(3)
        uploadBuilder.m("$baseUrl/v2/upload")
        HttpClientHelper.applyHeaders(uploadBuilder, provider.headers())
        // The samples are encoded together with the given length and sent as a raw
        // application/octet-stream body.
        uploadBuilder.k("POST", ar3.s(AudioBytes.encode(samples, length), MediaTypeParser.a("application/octet-stream")))
        val uploadResponse = HttpClientHelper.execute(client, ApiConfig(uploadBuilder), provider.name())
        // A response without upload_url ends the call with ApiException 500 naming the provider,
        // before any transcript job is created.
        val uploadUrl = JsonFields.string(uploadResponse, "upload_url")
            ?: throw ApiException(500, provider.name(), "Upload failed")

        // Start transcription; streaming or blank model names fall back to the default model
        val rawModel = request.model
        val isStream = c92.l(rawModel, "universal-streaming", false) || v82.w(rawModel)
        // Example: model "universal-streaming" gives isStream true and mdl null, so speech_model
        // below becomes "universal"; any other non-blank name is sent unchanged.
        val mdl = if (isStream) null else rawModel

        val keyterms = request.keyterms
        val bodyBuilder = oo2(1)
        bodyBuilder.b(JsonPrimitives.b(uploadUrl), "audio_url")
        bodyBuilder.b(JsonPrimitives.b(mdl ?: "universal"), "speech_model")
        val language = request.language
        // With a language set, only its code is sent; without one, the request instead carries
        // language_detection set to true.
        if (language != null) {
            bodyBuilder.b(JsonPrimitives.b(language.code()), "language_code")
        } else {
            Launcher.a(bodyBuilder, "language_detection", true)
        }
        if (keyterms.isNotEmpty()) {
            bodyBuilder.b(JsonArrayNode(CollectionJoiner.B(keyterms, 100).map { JsonPrimitives.b(it) }), "keyterms_prompt")
        }
        val body = bodyBuilder.a()

        val transcriptBuilder = kg(3)
        transcriptBuilder.m("$baseUrl/v2/transcript")
        HttpClientHelper.applyHeaders(transcriptBuilder, provider.headers())
        transcriptBuilder.k("POST", HttpClientHelper.jsonBody(body))
        val transcriptResponse = HttpClientHelper.execute(client, ApiConfig(transcriptBuilder), provider.name())
        val id = JsonFields.string(transcriptResponse, "id")
            ?: throw ApiException(500, provider.name(), "No transcript id")

        // Polling is bounded at 60000 ms; past that, withTimeout cancels the poll and throws
        // TimeoutCancellationException to the caller.
        return withTimeout(60000L, TranscriptPollLambda(config, id, provider, continuation = null))
    }

    override fun stream(request: Config, input: AudioStream): Flow<*> =
        jv3.a(TranscriptionContinuation(request, providerAuthentication, config, input, null, 1))

    /**
     * Every model name is accepted, streaming or not.
     */
    override fun isSupported(model: String): Boolean = true

    override fun isStreamingModel(model: String): Boolean =
        c92.l(model, "universal-streaming", false)
}

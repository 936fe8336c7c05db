package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement
import okhttp3.Request

/** Translates one request into a stream of text pieces. */
interface Translator {
    fun translate(request: TranslationRequest): Flow<String>

    /** True when, without a known source language, the reply starts with a "[lang]" header line. */
    fun hasHeader(): Boolean = true
}

/** One provider's client: the services it offers, its model and voice lists and a connection test. */
abstract class BaseProvider(@JvmField val config: ProviderConfig) {
    fun providerName(): String = config.settings.displayName

    open fun translator(): Translator? = null

    open fun transcriber(): Transcriber? = null

    open fun speaker(): ModelService? = null

    /** Speech recognition for the conversation pipeline, over [transcriber]. */
    open fun recognizer(): Recognizer? = transcriber()?.let { TranscriberRecognizer(it, providerName()) }

    /** Speech for a reply whose text is still arriving, when the provider takes words as they come. */
    open fun streamer(): SpeechStreamer? = null

    open suspend fun listModels(capability: Capability): List<ModelInfo> = emptyList()

    open suspend fun listVoices(model: String?, language: LanguageCode?): List<VoiceInfo> = emptyList()

    /** Checks the key and the server with a small request, naming what it found. */
    open suspend fun testConnection(): String {
        listModels(config.settings.capabilities.first() as Capability)
        return "Connected"
    }

    /** Gets the provider ready for the chosen models (e.g. loads them on a self-hosted server). */
    open suspend fun preloadModel(models: LinkedHashMap<Capability, String>) = defaultPreload(this)

    /** A plain GET, for warming up the connection. */
    suspend fun fetchUsage(url: String, headers: Map<String, String>): JsonElement =
        executeJson(config.client, Request.Builder().url(url).addHeaders(headers).get().build(), providerName())

    companion object {
        /** Opens the connection to the provider's host so the first real request is quicker. */
        @JvmStatic
        suspend fun defaultPreload(provider: BaseProvider) {
            runCatching { provider.testConnection() }
        }
    }
}

/*
 * Talks to an Ollama server over HTTP for the translation capability, listing its models and
 * warming one up. listModels and preloadModel both build OkHttp requests against config.baseUrl
 * with headers from buildHeaders and send them through executeJson, while chat work goes through
 * the OllamaTranslator that translator() returns. isCloud is fixed at construction from the
 * settings type. It decides which key source the headers use and whether preloading falls back to
 * the default preload.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Request

/**
 * Ollama provider. Supports both local instances and Ollama Cloud.
 */
class OllamaProvider(config: ProviderConfig) : BaseProvider(config) {

    val isCloud = config.settings.type == ProviderType.OLLAMA_CLOUD

    val chatTranslator = OllamaTranslator(this, config, 29)

    override fun translator(): Translator = chatTranslator

    override suspend fun listModels(capability: Capability): List<ModelInfo> {
        // Only translation models are offered; any other capability yields an empty list without a
        // network call.
        if (capability != Capability.TRANSLATION) {
            return emptyList()
        }
        val builder = Request.Builder()
        builder.url("${config.baseUrl}/api/tags")
        builder.addHeaders(buildHeaders())
        builder.get()
        val request = builder.build()
        val resp = executeJson(config.client, request, providerName())

        // Entries lacking both name and model are dropped, and each kept entry uses that string as
        // both id and display name.
        return JsonParser.objects(JsonParser.arrayOrNull(resp, "models")).mapNotNull { m ->
            val name = JsonParser.stringOrNull(m, "name") ?: JsonParser.stringOrNull(m, "model")
                ?: return@mapNotNull null

            val details = JsonParser.objectOrNull(m, "details")
            val params = JsonParser.stringOrNull(details, "parameter_size")
            val quant = JsonParser.stringOrNull(details, "quantization_level")
            val family = JsonParser.stringOrNull(details, "family")
            // Example: parameter_size 7B, quantization_level Q4_0 and family llama give "7B · Q4_0
            // · llama"; with all three missing, the joined string is empty and the description
            // becomes null.
            val sub = listOfNotNull(params, quant, family)
                .joinToString(" · ").ifBlank { null }

            ModelInfo(
                id = name,
                name = name,
                description = sub,
            )
        }.filter {
            // Embedding models are left out
            !it.id.contains("embed")
        }
    }

    /**
     * Asks the server to load the translation model and keep it for 30 minutes.
     * Skipped for Ollama Cloud.
     */
    override suspend fun preloadModel(models: LinkedHashMap<Capability, String>) {
        val translationModel = models[Capability.TRANSLATION]
        if (isCloud || translationModel == null || translationModel.isBlank()) {
            BaseProvider.defaultPreload(this)
            return
        }
        try {
            val fields = LinkedHashMap<String, JsonElement>()
            fields["model"] = JsonPrimitive(translationModel)
            fields["keep_alive"] = JsonPrimitive("30m")
            val body = JsonObject(fields)

            val builder = Request.Builder()
            builder.url("${config.baseUrl}/api/generate")
            builder.addHeaders(buildHeaders())
            builder.method("POST", jsonBody(body))
            val request = builder.build()
            // The response body is ignored, so only a failure matters, and the catch below
            // swallows it.
            executeJson(config.client, request, providerName())
        } catch (e: Throwable) {
            // preloading is best effort
        }
    }

    fun buildHeaders(): Map<String, String> = buildMap {
        // Cloud reads the key through apiKey(), local through apiKeyRaw; a blank key sends no
        // Authorization header.
        val apiKey = if (isCloud) config.apiKey() else config.apiKeyRaw
        if (!apiKey.isNullOrBlank()) {
            put("Authorization", "Bearer $apiKey")
        }
    }
}

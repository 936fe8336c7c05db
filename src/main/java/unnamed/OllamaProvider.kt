package unnamed

/**
 * Ollama provider. Supports both local instances and Ollama Cloud.
 */
class OllamaProvider(config: ProviderConfig) : BaseProvider(config) {

    val isCloud = config.settings.type == ProviderType.OLLAMA_CLOUD

    override val headerSource: HeaderSource = OllamaHeaderSource(this, config, 29)

    override suspend fun fetchModels(capability: Capability): List<ModelInfo> {
        // Only translation models are listed; other capabilities get an empty list.
        if (capability != Capability.TRANSLATION) {
            return emptyList()
        }
        val builder = RequestBuilder(3)
        builder.url("${config.url}/api/tags")
        builder.headers(buildHeaders())
        builder.get()
        val request = ProviderConfig(builder)
        val resp = config.executor.fetch(request, providerName())

        return resp["models"].array.mapNotNull { m ->
            val name = m.string("name") ?: m.string("model")
                ?: return@mapNotNull null

            val details = m.obj("details")
            val params = details.string("parameter_size")
            val quant = details.string("quantization_level")
            val family = details.string("family")
            // For example "7B · Q4_0 · llama"; null when no detail is present.
            val sub = listOfNotNull(params, quant, family)
                .joinToString(" · ").ifBlank { null }

            ModelInfo(
                id = name,
                displayName = name,
                subtitle = sub,
            )
        }.filter {
            // Embedding models are left out
            !it.id.startsWith("embed")
        }
    }

    /**
     * Asks the server to load the translation model and keep it for 30 minutes.
     * Skipped for Ollama Cloud.
     */
    override suspend fun preloadModel(models: LinkedHashMap<Capability, String>) {
        val translationModel = models[Capability.TRANSLATION]
        // Cloud or a missing or blank model falls back to the default preload.
        if (isCloud || translationModel == null || translationModel.isBlank()) {
            BaseProvider.defaultPreload(this)
            return
        }
        try {
            val fields = LinkedHashMap<String, JsonElement>()
            fields["model"] = translationModel.json
            fields["keep_alive"] = "30m".json
            val body = JsonObject(fields)

            val builder = RequestBuilder(3)
            builder.url("${config.url}/api/generate")
            builder.headers(buildHeaders())
            builder.method("POST", body.bodyBuilder)
            val request = ProviderConfig(builder)
            config.executor.fetch(request, providerName())
        } catch (e: Throwable) {
            // preloading is best effort
        }
    }

    fun buildHeaders(): Map<String, String> = buildMap {
        // Cloud reads the key through key(), local through the key property; a blank key sends no
        // Authorization header.
        val apiKey = if (isCloud) config.key() else config.key
        if (!apiKey.isNullOrBlank()) {
            put("Authorization", "Bearer $apiKey")
        }
    }
}

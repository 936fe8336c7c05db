package unnamed

import email.sshah.kalibabel.data.ProviderPrefs

/**
 * kind selects the backend for every override below. The concrete type of impl must match the
 * casts in getSource and getHttpClient, or those calls throw ClassCastException.
 */
class TranslationProvider(config: ProviderConfig, kind: Byte) : BaseProvider(config) {
    val kind = kind
    val impl: Any = when (kind.toInt()) {
        1 -> SpeechServiceImpl(config, this)
        2 -> HttpClientImpl(this, config, 7)
        3 -> ClientImpl(this, 15)
        else -> HttpClientImpl(this, config, 3)
    }

    override fun getSource(): SpeechService = when (kind.toInt()) {
        1 -> impl as SpeechServiceImpl
        else -> super.getSource()
    }

    override fun getHttpClient(): ProviderClient = when (kind.toInt()) {
        0, 2 -> impl as HttpClientImpl
        3 -> impl as ClientImpl
        else -> super.getHttpClient()
    }

    /**
     * Each kind answers only one capability and returns an empty list for any other. Kinds 0 and 2
     * query the server; kinds 1 and 3 return fixed lists.
     */
    override suspend fun listModels(capability: Capability): List<ModelInfo> {
        val empty = emptyList<ModelInfo>()
        when (kind.toInt()) {
            0 -> {
                if (capability != Capability.TRANSLATION) return empty
                val builder = RequestBuilder(3)
                builder.url("${config.baseUrl as String?}/v1/models?limit=1000")
                HttpExecutor.headers(
                    builder,
                    mapOf(
                        "x-api-key" to config.apiKey(),
                        "anthropic-version" to "2023-06-01",
                    ),
                )
                builder.get()
                val body = HttpExecutor.execute(config.client as HttpSession, ProviderConfig(builder), tag())
                val entries = ChatApiRequests.parseModelList(body)
                return entries.map { (id, raw) ->
                    ModelInfo(
                        id = id,
                        displayName = raw.string("display_name") ?: id,
                        // Keep only the date part.
                        subtitle = raw.string("created_at")?.take(10),
                    )
                }
            }
            1 -> {
                if (capability != Capability.STT) return empty
                return listOf(
                    ModelInfo(
                        id = "universal-streaming-multilingual",
                        displayName = "Universal-Streaming Multilingual",
                        subtitle = "Realtime · EN, ES, FR, DE, IT, PT",
                    ),
                    ModelInfo(
                        id = "universal-streaming-english",
                        displayName = "Universal-Streaming English",
                        subtitle = "Realtime · English only, lowest latency",
                    ),
                    ModelInfo(
                        id = "universal",
                        displayName = "Universal (batch)",
                        subtitle = "Batch · 99 languages",
                    ),
                    ModelInfo(
                        id = "slam-1",
                        displayName = "Slam-1 (batch)",
                        subtitle = "Batch · English, promptable",
                    ),
                )
            }
            2 -> {
                if (capability != Capability.TRANSLATION) return empty
                val builder = RequestBuilder(3)
                builder.url("${config.baseUrl as String?}/v1/models?endpoint=chat&page_size=1000")
                HttpExecutor.headers(builder, mapOf("Authorization" to "Bearer ${config.apiKey()}"))
                builder.get()
                val body = HttpExecutor.execute(config.client as HttpSession, ProviderConfig(builder), tag())
                return body.array("models").iterate().mapNotNull { m ->
                    val name = m.string("name") ?: return@mapNotNull null
                    ModelInfo(
                        id = name,
                        displayName = name,
                        subtitle = m.string("context_length")?.let { "context $it" },
                    )
                }
            }
            else -> {
                if (capability != Capability.TRANSLATION) return empty
                return listOf(
                    ModelInfo("latency_optimized", "Classic (latency optimised)", "Fastest. Best for live conversation."),
                    ModelInfo("prefer_quality_optimized", "Next-gen if available", "DeepL's LLM where the language pair supports it, otherwise classic."),
                    ModelInfo("quality_optimized", "Next-gen (quality optimised)", "Highest quality; slower and only for some language pairs."),
                )
            }
        }
    }

    // DeepL queries the usage endpoint; any failure is ignored.
    override suspend fun recordUsage(map: LinkedHashMap<String, String>) {
        // For kind 3 the map is left untouched and super is skipped.
        if (kind.toInt() == 3) {
            runCatching {
                fetchUsage("${this.baseUrl()}/v2/usage", legacyAuthHeaders())
            }
            return
        }
        super.recordUsage(map)
    }

    override suspend fun checkConnection(): String? {
        when (kind.toInt()) {
            1 -> {
                val builder = RequestBuilder(3)
                // Requesting one transcript keeps the probe small. Reaching the return means
                // execute completed.
                builder.url("${config.baseUrl as String?}/v2/transcript?limit=1")
                HttpExecutor.headers(builder, authHeaders())
                builder.get()
                HttpExecutor.execute(config.client as HttpSession, ProviderConfig(builder), tag())
                return "Connected"
            }
            3 -> {
                val builder = RequestBuilder(3)
                builder.url("${this.baseUrl()}/v2/usage")
                HttpExecutor.headers(builder, legacyAuthHeaders())
                builder.get()
                val body = HttpExecutor.execute(config.client as HttpSession, ProviderConfig(builder), tag())
                val used = body.int("character_count")
                val limit = body.int("character_limit")
                // If either count is absent, only "Connected" is shown. Example: 1200 and 500000
                // give "Connected · 1200 / 500000 characters used this period".
                if (used == null || limit == null) return "Connected"
                return "Connected · $used / $limit characters used this period"
            }
            else -> return super.checkConnection()
        }
    }

    // DeepL translation: sends `text`, `target_lang` and the optional
    // `source_lang`/`formality`/`model_type`/`context` fields, then reads the
    // first entry of the response's `translations` array.
    suspend fun translateText(
        request: TranslationRequest, source: LanguageCode?, target: LanguageCode,
    ): TranslationResult {
        val fields = JsonBodyBuilder(1)
        // The text is sent as a one-element array.
        fields.put(JsonList(listOf(jsonString(request.text))), "text")
        fields.put(
            jsonString(
                when {
                    // Only GB, AU and IN English map to EN-GB. Other English, with or without a
                    // country, becomes EN-US. For example, en-CA gives EN-US, pt with no country
                    // gives PT-PT, zh-HK gives ZH-HANT and "no" gives NB.
                    target.language() == "en" && (target.country() == "GB" || target.country() == "AU" || target.country() == "IN") -> "EN-GB"
                    target.language() == "en" -> "EN-US"
                    target.language() == "pt" && target.country() == "BR" -> "PT-BR"
                    target.language() == "pt" -> "PT-PT"
                    target.language() == "zh" && (target.country() == "TW" || target.country() == "HK") -> "ZH-HANT"
                    target.language() == "zh" -> "ZH-HANS"
                    target.language() == "nb" || target.language() == "no" -> "NB"
                    else -> target.language().uppercase()
                },
            ),
            "target_lang",
        )
        // The source sends only the language, so pt-BR becomes PT. A null source omits the field
        // entirely.
        source?.let { src ->
            val sourceLang = when (src.language()) {
                "nb", "no" -> "NB"
                else -> src.language().uppercase()
            }
            fields.put(jsonString(sourceLang), "source_lang")
        }
        // DEFAULT adds no formality field.
        when (request.formality) {
            TranslationRequest.Formality.DEFAULT -> Unit
            TranslationRequest.Formality.MORE -> fields.put(jsonString("prefer_more"), "formality")
            TranslationRequest.Formality.LESS -> fields.put(jsonString("prefer_less"), "formality")
        }
        val modelType = request.modelType
        // A blank model type or "default" leaves model_type out of the request.
        if (!modelType.isBlank() && modelType != "default") {
            fields.put(jsonString(modelType), "model_type")
        }
        val context = request.context
        if (context.isNotEmpty()) {
            // Context entries are joined with newlines into a single string. An empty list omits
            // the field.
            fields.put(jsonString(context.joinToString("\n", transform = ContextFormatter(6))), "context")
        }
        val body = fields.build()
        val builder = RequestBuilder(3)
        builder.url("${this.baseUrl()}/v2/translate")
        HttpExecutor.headers(builder, legacyAuthHeaders())
        builder.method("POST", HttpExecutor.body(body))
        val root = HttpExecutor.execute(config.client as HttpSession, ProviderConfig(builder), tag())
        // Only the first translation is read. A missing text yields "".
        val obj = root.array("translations").firstObject()
        return TranslationResult(
            translatedText = obj.string("text") ?: "",
            detectedLanguage = obj.string("detected_source_language"),
        )
    }

    // The configured base URL if set; otherwise DeepL's free endpoint for keys
    // ending in ":fx" and the regular endpoint for all others.
    fun baseUrl(): String =
        (config.prefs as ProviderPrefs).baseUrl?.takeIf { !it.isBlank() }?.trimEnd('/')
            ?: if ((config.apiKeyRaw as String?)?.trim()?.endsWith(":fx") == true) "https://api-free.deepl.com" else "https://api.deepl.com"

    /**
     * The raw key is sent with no scheme prefix.
     */
    fun authHeaders(): Map<String, String> = mapOf("Authorization" to config.apiKey())

    /**
     * Unlike authHeaders, this prefixes the key with "DeepL-Auth-Key ".
     */
    fun legacyAuthHeaders(): Map<String, String> = mapOf("Authorization" to "DeepL-Auth-Key ${config.apiKey()}")
}

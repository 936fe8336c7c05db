/*
 * Implements one provider over several backends chosen by kind: 1 serves speech-to-text through an
 * AudioTranscriber, 3 serves translation through a DeepLTranslator, and 0 and 2 serve translation
 * through ChatTranslator instances. Model listing, connection tests and preloading branch on kind
 * the same way, each building OkHttp GET requests with that backend's headers and parsing the JSON
 * returned by executeJson through JsonParser. The DeepL requests are built from baseUrl and
 * legacyAuthHeaders.
 */
package unnamed

import email.sshah.kalibabel.data.ProviderPrefs
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Request

/**
 * kind selects the backend for every override below. The concrete type of impl must match the
 * casts in transcriber and translator, or those calls throw ClassCastException.
 */
class TranslationProvider(config: ProviderConfig, kind: Byte) : BaseProvider(config) {
    /**
     * It is stored so every override can branch on it after construction; impl is built from it
     * once and, being a val, is never replaced.
     */
    val kind = kind
    /**
     * Kinds 0 and 2 both build a ChatTranslator, with 3 and 7 as the third argument; any kind
     * outside 1 to 3 also gets the one built with 3.
     */
    val impl: Any = when (kind.toInt()) {
        1 -> AudioTranscriber(config, this)
        2 -> ChatTranslator(this, config, 7)
        3 -> DeepLTranslator(this, 15)
        else -> ChatTranslator(this, config, 3)
    }

    /**
     * Only kind 1 exposes a transcriber; every other kind defers to the base class.
     */
    override fun transcriber(): Transcriber? = when (kind.toInt()) {
        1 -> impl as AudioTranscriber
        else -> super.transcriber()
    }

    /**
     * Kinds other than 0, 2 and 3 fall back to the base class, so impl is only cast where the
     * branch that built it guarantees its type.
     */
    override fun translator(): Translator? = when (kind.toInt()) {
        0, 2 -> impl as ChatTranslator
        3 -> impl as DeepLTranslator
        else -> super.translator()
    }

    /**
     * Each backend answers only for its own capability and returns an empty list for any other;
     * kinds 0 and 2 query the server, while 1 and every remaining kind return fixed lists.
     */
    override suspend fun listModels(capability: Capability): List<ModelInfo> {
        val empty = emptyList<ModelInfo>()
        when (kind.toInt()) {
            0 -> {
                if (capability != Capability.TRANSLATION) return empty
                val builder = Request.Builder()
                // Only this one response is read, so at most one page of models is listed.
                builder.url("${config.baseUrl}/v1/models?limit=1000")
                builder.addHeaders(mapOf(
                        "x-api-key" to config.apiKey(),
                        "anthropic-version" to "2023-06-01",
                    ),
                )
                builder.get()
                val body = executeJson(config.client, builder.build(), providerName())
                val entries = ChatApiRequests.parseModelList(body)
                // Entries are mapped one to one, and an entry without display_name is named by its
                // id.
                return entries.map { (id, raw) ->
                    ModelInfo(
                        id = id,
                        name = JsonParser.stringOrNull(raw, "display_name") ?: id,
                        // Keep only the date part.
                        description = JsonParser.stringOrNull(raw, "created_at")?.take(10),
                    )
                }
            }
            1 -> {
                // The list is fixed and no request is made, so this branch works without a valid
                // key.
                if (capability != Capability.STT) return empty
                return listOf(
                    ModelInfo(
                        id = "universal-streaming-multilingual",
                        name = "Universal-Streaming Multilingual",
                        description = "Realtime · EN, ES, FR, DE, IT, PT",
                    ),
                    ModelInfo(
                        id = "universal-streaming-english",
                        name = "Universal-Streaming English",
                        description = "Realtime · English only, lowest latency",
                    ),
                    ModelInfo(
                        id = "universal",
                        name = "Universal (batch)",
                        description = "Batch · 99 languages",
                    ),
                    ModelInfo(
                        id = "slam-1",
                        name = "Slam-1 (batch)",
                        description = "Batch · English, promptable",
                    ),
                )
            }
            2 -> {
                if (capability != Capability.TRANSLATION) return empty
                val builder = Request.Builder()
                // It sends endpoint=chat and page_size=1000 and reads only the one response.
                builder.url("${config.baseUrl}/v1/models?endpoint=chat&page_size=1000")
                builder.addHeaders(mapOf("Authorization" to "Bearer ${config.apiKey()}"))
                builder.get()
                val body = executeJson(config.client, builder.build(), providerName())
                // Objects without a string name are skipped by mapNotNull; when context_length is
                // present, a value such as 8192 becomes the description "context 8192".
                return JsonParser.objects(JsonParser.arrayOrNull(body, "models")).mapNotNull { m ->
                    val name = JsonParser.stringOrNull(m, "name") ?: return@mapNotNull null
                    ModelInfo(
                        id = name,
                        name = name,
                        description = JsonParser.stringOrNull(m, "context_length")?.let { "context $it" },
                    )
                }
            }
            else -> {
                // Kind 3 and any kind outside 0 to 2 reach this branch; the ids are the model_type
                // values that translateText forwards unless the model is blank or "default".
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
    override suspend fun preloadModel(models: LinkedHashMap<Capability, String>) {
        // Kind 3 returns here without running the base-class preload, so models is not used for
        // it.
        if (kind.toInt() == 3) {
            runCatching {
                fetchUsage("${this.baseUrl()}/v2/usage", legacyAuthHeaders())
            }
            return
        }
        super.preloadModel(models)
    }

    /**
     * Kinds 1 and 3 run their own request and report success as a string; every other kind uses
     * the base-class test.
     */
    override suspend fun testConnection(): String {
        when (kind.toInt()) {
            1 -> {
                val builder = Request.Builder()
                builder.url("${config.baseUrl}/v2/transcript?limit=1")
                builder.addHeaders(authHeaders())
                builder.get()
                // The body is discarded: reaching the return means only that executeJson
                // completed.
                executeJson(config.client, builder.build(), providerName())
                return "Connected"
            }
            3 -> {
                val builder = Request.Builder()
                builder.url("${this.baseUrl()}/v2/usage")
                builder.addHeaders(legacyAuthHeaders())
                builder.get()
                val body = executeJson(config.client, builder.build(), providerName())
                val used = JsonParser.intOrNull(body, "character_count")
                val limit = JsonParser.intOrNull(body, "character_limit")
                // If either count is missing, only the plain status is returned; 1200 used of
                // 500000 gives "Connected · 1200 / 500000 characters used this period".
                if (used == null || limit == null) return "Connected"
                return "Connected · $used / $limit characters used this period"
            }
            else -> return super.testConnection()
        }
    }

    // DeepL translation: sends `text`, `target_lang` and the optional
    // `source_lang`/`formality`/`model_type`/`context` fields, then reads the
    // first entry of the response's `translations` array.
    suspend fun translateText(
        request: TranslationRequest, source: LanguageCode?, target: LanguageCode,
    ): TranslationResult {
        val fields = JsonBodyBuilder(1)
        // Text goes as a one-element array, so one request carries one string and only the first
        // translations entry is read back.
        fields.put(JsonArray(listOf(JsonPrimitive(request.text))), "text")
        fields.put(
            JsonPrimitive(
                when {
                    // English and Portuguese always get a regional variant and Chinese a script
                    // variant: en-IN becomes EN-GB, en with any other or no region becomes EN-US,
                    // and pt without BR becomes PT-PT.
                    target.languageCode == "en" && (target.region() == "GB" || target.region() == "AU" || target.region() == "IN") -> "EN-GB"
                    target.languageCode == "en" -> "EN-US"
                    target.languageCode == "pt" && target.region() == "BR" -> "PT-BR"
                    target.languageCode == "pt" -> "PT-PT"
                    target.languageCode == "zh" && (target.region() == "TW" || target.region() == "HK") -> "ZH-HANT"
                    target.languageCode == "zh" -> "ZH-HANS"
                    // Both nb and no become NB; any other code is only uppercased, so de becomes
                    // DE.
                    target.languageCode == "nb" || target.languageCode == "no" -> "NB"
                    else -> target.languageCode.uppercase()
                },
            ),
            "target_lang",
        )
        // A null source sends no source_lang; the source region is ignored, so pt-BR is sent as
        // PT.
        source?.let { src ->
            val sourceLang = when (src.languageCode) {
                "nb", "no" -> "NB"
                else -> src.languageCode.uppercase()
            }
            fields.put(JsonPrimitive(sourceLang), "source_lang")
        }
        when (request.formality) {
            // AUTO adds no formality field.
            Formality.AUTO -> Unit
            Formality.FORMAL -> fields.put(JsonPrimitive("prefer_more"), "formality")
            Formality.CASUAL -> fields.put(JsonPrimitive("prefer_less"), "formality")
        }
        val modelType = request.model
        // A blank or "default" model leaves model_type out.
        if (!modelType.isBlank() && modelType != "default") {
            fields.put(JsonPrimitive(modelType), "model_type")
        }
        val context = request.recentTurns
        // Recent turns are joined one per line through ContextFormatter; with none, the context
        // field is omitted.
        if (context.isNotEmpty()) {
            fields.put(JsonPrimitive(context.joinToString("\n", transform = ContextFormatter(6))), "context")
        }
        val body = fields.build()
        val builder = Request.Builder()
        builder.url("${this.baseUrl()}/v2/translate")
        builder.addHeaders(legacyAuthHeaders())
        builder.method("POST", jsonBody(body))
        val root = executeJson(config.client, builder.build(), providerName())
        // Only the first translations entry is read, and a missing text gives an empty translation
        // instead of an error.
        val obj = JsonParser.firstObject(JsonParser.arrayOrNull(root, "translations"))
        return TranslationResult(
            translatedText = JsonParser.stringOrNull(obj, "text") ?: "",
            detectedLanguage = JsonParser.stringOrNull(obj, "detected_source_language"),
        )
    }

    // The configured base URL if set; otherwise DeepL's free endpoint for keys
    // ending in ":fx" and the regular endpoint for all others.
    fun baseUrl(): String =
        config.prefs.baseUrl?.takeIf { !it.isBlank() }?.trimEnd('/')
            ?: if (config.apiKeyRaw?.trim()?.endsWith(":fx") == true) "https://api-free.deepl.com" else "https://api.deepl.com"

    /**
     * Only the kind 1 connection test uses it; the key is sent with no scheme prefix.
     */
    fun authHeaders(): Map<String, String> = mapOf("Authorization" to config.apiKey())

    /**
     * The DeepL usage, preload and translate requests all send these headers, with the key
     * prefixed by DeepL-Auth-Key.
     */
    fun legacyAuthHeaders(): Map<String, String> = mapOf("Authorization" to "DeepL-Auth-Key ${config.apiKey()}")
}

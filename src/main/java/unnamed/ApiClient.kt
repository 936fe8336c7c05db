/*
 * Routes speech-to-text, translation and text-to-speech work for several HTTP backends through one
 * class, with the byte variant fixed at construction choosing which helper objects are built and
 * which branch each method takes. The init block fills primary, secondary and extra once, and
 * transcriber, translator and speaker cast those fields back to the types built for the same
 * variant. Model and voice catalogues come either from built-in tables or from GET requests sent
 * through executeJson with per-backend headers. extra is also a cache: it holds the translator for
 * variants 2 and 3 but a voice list fetched on first use for variants 0 and 1, so the voice-lookup
 * helpers rely on extra not holding a translator.
 */
package unnamed

import email.sshah.kalibabel.data.ProviderPrefs
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.Locale
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * Provider client shared by several backends. [variant] picks which backend's
 * requests, catalogues and speech clients are used.
 */
open class ApiClient(config: ProviderConfig, val variant: Byte) : BaseProvider(config) {

    /**
     * Set exactly once in init. Which one holds the transcriber and which holds the synthesizer
     * differs by variant: variant 0 swaps them. Read them through transcriber() and speaker()
     * instead of directly.
     */
    val primary: Any?
    val secondary: Any?

    /** Translator for variants 2 and 3; cached voice list for variants 0 and 1. */
    var extra: Any? = null

    /**
     * Every branch must assign both vals, because Kotlin requires definite assignment of a val in
     * init. The else branch serves variant 0 as well as any value outside 1..3.
     */
    init {
        when (variant.toInt()) {
            1 -> {
                primary = DeepgramTranscriber(config, this)
                secondary = SpeechSynthesizer(this, config, 1)
            }
            2 -> {
                extra = GeminiTranslator(this, config, 17)
                primary = SpeechTranscriber(this, config, 1)
                secondary = SpeechSynthesizer(this, config, 2)
            }
            3 -> {
                val settings = config.settings
                // For variant 3 each helper is built only when the settings list that capability.
                // Any of the three may stay null, and the matching accessor then returns null.
                extra = if (settings.capabilities.contains(Capability.TRANSLATION)) StateHolder(this, config, 2) else null
                primary = if (settings.capabilities.contains(Capability.STT)) SpeechTranscriber(this, config, 2) else null
                secondary = if (settings.capabilities.contains(Capability.TTS)) SpeechSynthesizer(this, config, 3) else null
            }
            else -> {
                primary = SpeechSynthesizer(this, config, 0)
                secondary = SpeechTranscriber(config, this)
            }
        }
    }

    /**
     * The casts here must mirror init: variant 0 keeps its transcriber in secondary, the other
     * variants keep it in primary. Changing one side alone makes these casts throw
     * ClassCastException.
     */
    final override fun transcriber(): Transcriber? =
        when (variant.toInt()) {
            0 -> secondary as SpeechTranscriber?
            1 -> primary as DeepgramTranscriber?
            2 -> primary as SpeechTranscriber?
            else -> primary as SpeechTranscriber?
        }

    /**
     * Only variants 2 and 3 own a translator. Variants 0 and 1 defer to the base class, since
     * extra holds their voice cache rather than a translator.
     */
    override fun translator(): Translator? =
        when (variant.toInt()) {
            2 -> extra as GeminiTranslator?
            3 -> extra as StateHolder?
            else -> super.translator()
        }

    /**
     * Mirrors init in the same way as transcriber(): only variant 0 keeps its synthesizer in
     * primary.
     */
    final override fun speaker(): ModelService? =
        when (variant.toInt()) {
            0 -> primary as SpeechSynthesizer?
            1 -> secondary as SpeechSynthesizer?
            2 -> secondary as SpeechSynthesizer?
            else -> secondary as SpeechSynthesizer?
        }

    /**
     * Variant 0 answers from a fixed table without any request. Variants 1 and 2 query their
     * backend, and every other variant uses the shared /models listing in listCompatibleModels.
     */
    override suspend fun listModels(capability: Capability): List<ModelInfo> =
        when (variant.toInt()) {
            0 -> when (capability) {
                Capability.STT -> listOf(
                    ModelInfo("ink-whisper", "Ink-Whisper", "Fast Whisper variant tuned for conversation"),
                )
                Capability.TRANSLATION -> emptyList()
                Capability.TTS -> listOf(
                    ModelInfo("sonic-3", "Sonic 3", "Latest, most natural, 40+ languages"),
                    ModelInfo("sonic-2", "Sonic 2", "Previous generation"),
                    ModelInfo("sonic-turbo", "Sonic Turbo", "Lowest latency"),
                )
            }
            1 -> when (capability) {
                Capability.STT -> {
                    // The STT and TTS branches both fetch the same models document and read one
                    // array each. The result is not cached, so each call sends a request.
                    val json = fetchDeepgramModels()
                    JsonParser.objects(JsonParser.arrayOrNull(json, "stt"))
                        .filterNot {
                            // Drops only entries that explicitly say streaming is false and don't
                            // say batch is true, so a missing streaming flag keeps the entry. For
                            // example, {streaming:false, batch:true} stays and {streaming:false}
                            // is removed.
                            JsonParser.booleanOrNull(it, "streaming") == false &&
                                JsonParser.booleanOrNull(it, "batch") != true
                        }
                        .groupBy {
                            // Entries that share a canonical_name (falling back to name) merge
                            // into one ModelInfo. Entries with neither field get the blank key,
                            // which the next filter removes.
                            JsonParser.stringOrNull(it, "canonical_name")
                                ?: JsonParser.stringOrNull(it, "name")
                                ?: ""
                        }
                        .filterKeys { !it.isBlank() }
                        .map { (key, models) ->
                            val languageCount = models.flatMap { model ->
                                JsonParser.arrayOrNull(model, "languages")
                                    ?.mapNotNull { JsonParser.contentOrNull(it) }
                                    ?: emptyList()
                            }.distinct().size
                            // Languages are counted across all merged entries with duplicates
                            // removed. For example, [en, es] and [en, fr] give "3 languages". The
                            // streaming suffix is added if any merged entry streams.
                            val streaming =
                                if (models.any { JsonParser.booleanOrNull(it, "streaming") == true }) " \u00b7 streaming" else ""
                            ModelInfo(key, key, "$languageCount languages$streaming")
                        }
                        .sortedWith(compareBy<ModelInfo>({ it.name }, { it.id }, { it.description }))
                }
                Capability.TRANSLATION -> emptyList()
                Capability.TTS -> {
                    val json = fetchDeepgramModels()
                    // Yields one model per distinct architecture value. Voices without an
                    // architecture contribute no model.
                    JsonParser.objects(JsonParser.arrayOrNull(json, "tts"))
                        .mapNotNull { JsonParser.stringOrNull(it, "architecture") }
                        .distinct()
                        .map { ModelInfo(it, it, "Voice family \u2014 pick the voice per language below") }
                }
            }
            2 -> {
                val builder = Request.Builder()
                // pageSize=1000 asks for the catalogue in a single page; no follow-up page is
                // requested.
                builder.url(config.baseUrl + "/v1beta/models?pageSize=1000")
                builder.addHeaders(geminiHeaders())
                builder.get()
                val json = executeJson(config.client, builder.build(), providerName())
                JsonParser.objects(JsonParser.arrayOrNull(json, "models")).mapNotNull { model ->
                    val name = JsonParser.stringOrNull(model, "name") ?: return@mapNotNull null
                    // Ids drop the "models/" prefix, which geminiStreamUrl also strips, so either
                    // form can be passed back later.
                    val id = name.removePrefix("models/")
                    val methods = JsonParser.arrayOrNull(model, "supportedGenerationMethods")
                        ?.mapNotNull { JsonParser.contentOrNull(it) }
                        ?: emptyList()
                    if (!methods.contains("generateContent")) return@mapNotNull null
                    val lower = id.lowercase(Locale.ROOT)
                    val isTts = lower.contains("tts")
                    // Matching uses substrings of the lower-cased id. TTS needs "tts" in the id,
                    // while STT and translation reject "tts" and every listed family. For example,
                    // an id containing "native-audio" appears in neither list.
                    val matches = when (capability) {
                        Capability.STT, Capability.TRANSLATION ->
                            !isTts && listOf(
                                "image", "embedding", "aqa", "veo", "imagen",
                                "live", "native-audio", "robotics", "computer-use",
                            ).none { lower.contains(it) }
                        Capability.TTS -> isTts
                    }
                    if (matches) {
                        // The display name falls back to the id when displayName is missing, and
                        // descriptions are cut to 140 characters.
                        ModelInfo(
                            id,
                            JsonParser.stringOrNull(model, "displayName") ?: id,
                            JsonParser.stringOrNull(model, "description")?.take(140),
                        )
                    } else {
                        null
                    }
                }
            }
            else -> listCompatibleModels(this, capability)
        }

    /**
     * The model argument steers only the variant 1 filter and one of the built-in tables below.
     */
    final override suspend fun listVoices(model: String?, language: LanguageCode?): List<VoiceInfo> =
        when (variant.toInt()) {
            0 -> {
                val voices = ArrayList<VoiceInfo>()
                var startingAfter: String? = null
                // Cursor paging: each request asks for up to 100 voices after the last id seen. It
                // stops when has_more isn't true, or once 1000 voices are collected; that limit is
                // checked only after a whole page has been added.
                do {
                    val url = StringBuilder(config.baseUrl + "/voices?limit=100")
                    if (startingAfter != null) {
                        url.append("&starting_after=")
                        url.append(startingAfter)
                    }
                    val builder = Request.Builder()
                    builder.url(url.toString())
                    builder.addHeaders(cartesiaHeaders())
                    builder.get()
                    val json = executeJson(config.client, builder.build(), providerName())
                    // The body may be a bare array or an object with a data array. Anything else
                    // counts as an empty page.
                    val data = json as? JsonArray
                        ?: JsonParser.arrayOrNull(json, "data")
                        ?: JsonArray(emptyList())
                    for (voice in JsonParser.objects(data)) {
                        // The language may arrive as a single string or as an array, of which only
                        // the first element is kept.
                        val voiceLanguage = JsonParser.stringOrNull(voice, "language")
                            ?: (voice["language"] as? JsonArray)?.firstOrNull()?.let { JsonParser.contentOrNull(it) }
                        voices.add(
                            VoiceInfo(
                                JsonParser.stringOrNull(voice, "id") ?: "",
                                JsonParser.stringOrNull(voice, "name") ?: "Voice",
                                JsonParser.stringOrNull(voice, "description")?.take(140),
                                if (voiceLanguage != null) listOf(voiceLanguage) else emptyList(),
                            )
                        )
                    }
                    // The cursor is the id of the last voice collected so far, which is this
                    // page's last voice whenever the page was non-empty.
                    startingAfter =
                        if (JsonParser.booleanOrNull(json, "has_more") == true) voices.lastOrNull()?.id else null
                } while (startingAfter != null && voices.size < 1000)
                voices
            }
            1 -> {
                val json = fetchDeepgramModels()
                JsonParser.objects(JsonParser.arrayOrNull(json, "tts")).mapNotNull { voice ->
                    val canonicalName = JsonParser.stringOrNull(voice, "canonical_name")
                    // A voice is kept if it has a canonical name and one of the following holds:
                    // no model was asked for, the voice has no architecture, or its architecture
                    // equals model. Voices without an architecture therefore appear under every
                    // model.
                    if (canonicalName != null && (model == null ||
                            JsonParser.stringOrNull(voice, "architecture") == null ||
                            JsonParser.stringOrNull(voice, "architecture") == model)
                    ) {
                        val languages = JsonParser.arrayOrNull(voice, "languages")
                            ?.mapNotNull { JsonParser.contentOrNull(it) }
                            ?: emptyList()
                        val metadata = JsonParser.objectOrNull(voice, "metadata")
                        // At most four tags are shown per voice.
                        val tags = (JsonParser.arrayOrNull(metadata, "tags")
                            ?.mapNotNull { JsonParser.contentOrNull(it) }
                            ?: emptyList()).take(4)
                        // The name gets an upper-case first letter and falls back to the canonical
                        // name when absent.
                        val name = JsonParser.stringOrNull(voice, "name")
                            ?.replaceFirstChar { it.uppercase(Locale.ROOT) }
                            ?: canonicalName
                        val accent = JsonParser.stringOrNull(metadata, "accent")
                        // Accent comes first, then tags, all joined with middle dots. For example,
                        // accent "American" with tags [calm, warm] gives "American · calm · warm".
                        // An empty result becomes a null description.
                        val details = ((if (accent != null) listOf(accent) else emptyList()) + tags)
                            .joinToString(" \u00b7 ")
                        // The fifth argument carries the metadata sample. After mapping,
                        // duplicates by canonical name are dropped and the first one is kept.
                        VoiceInfo(
                            canonicalName,
                            name,
                            if (details.isBlank()) null else details,
                            languages,
                            JsonParser.stringOrNull(metadata, "sample"),
                        )
                    } else {
                        null
                    }
                }.distinctBy { it.id }
            }
            // Fixed table for variant 2. Id and name are the same word, and the second value
            // becomes the description.
            2 -> listOf(
                "Zephyr" to "Bright",
                "Puck" to "Upbeat",
                "Charon" to "Informative",
                "Kore" to "Firm",
                "Fenrir" to "Excitable",
                "Leda" to "Youthful",
                "Orus" to "Firm",
                "Aoede" to "Breezy",
                "Callirrhoe" to "Easy-going",
                "Autonoe" to "Bright",
                "Enceladus" to "Breathy",
                "Iapetus" to "Clear",
                "Umbriel" to "Easy-going",
                "Algieba" to "Smooth",
                "Despina" to "Smooth",
                "Erinome" to "Clear",
                "Algenib" to "Gravelly",
                "Rasalgethi" to "Informative",
                "Laomedeia" to "Upbeat",
                "Achernar" to "Soft",
                "Alnilam" to "Firm",
                "Schedar" to "Even",
                "Gacrux" to "Mature",
                "Pulcherrima" to "Forward",
                "Achird" to "Friendly",
                "Zubenelgenubi" to "Casual",
                "Vindemiatrix" to "Gentle",
                "Sadachbia" to "Lively",
                "Sadaltager" to "Knowledgeable",
                "Sulafat" to "Warm",
            ).map { (name, style) -> VoiceInfo(name, name, style) }
            // Built-in voice lists, chosen by the provider type's position in its enum.
            else -> when (config.settings.type.ordinal) {
                // Ids stay lower-case; only the display name gets a capitalised first letter.
                1, 26 -> listOf(
                    "alloy" to "Neutral, balanced",
                    "ash" to "Warm, clear",
                    "ballad" to "Soft, melodic",
                    "coral" to "Bright, friendly",
                    "echo" to "Calm, male",
                    "fable" to "Expressive, British",
                    "nova" to "Energetic, female",
                    "onyx" to "Deep, male",
                    "sage" to "Measured, wise",
                    "shimmer" to "Light, female",
                    "verse" to "Versatile",
                    "marin" to "Natural (newest)",
                    "cedar" to "Natural (newest)",
                ).map { (id, description) ->
                    VoiceInfo(id, id.replaceFirstChar { it.uppercase(Locale.ROOT) }, description)
                }
                // The Arabic list is used when the model id contains "arabic", and the English
                // list otherwise. Each voice is tagged with exactly one language.
                12 -> if (model != null && model.contains("arabic")) {
                    listOf("fahad", "sultan", "lulwa", "noura").map {
                        VoiceInfo(it, it.replaceFirstChar { c -> c.uppercase(Locale.ROOT) }, languages = listOf("ar"))
                    }
                } else {
                    listOf("autumn", "diana", "hannah", "austin", "daniel", "troy").map {
                        VoiceInfo(it, it.replaceFirstChar { c -> c.uppercase(Locale.ROOT) }, languages = listOf("en"))
                    }
                }
                // These ids are used unchanged as display names, spaces included.
                19 -> listOf(
                    "helpful woman", "laidback woman", "friendly sidekick",
                    "british reading lady", "af_alloy", "am_adam",
                ).map { VoiceInfo(it, it) }
                else -> emptyList()
            }
        }

    /**
     * Variants 0 and 1 send one small authenticated GET. Every other variant defers to the base
     * class.
     */
    final override suspend fun testConnection(): String =
        when (variant.toInt()) {
            0 -> {
                val builder = Request.Builder()
                builder.url(config.baseUrl + "/voices?limit=1")
                builder.addHeaders(cartesiaHeaders())
                builder.get()
                // The body is discarded; the request only has to complete.
                executeJson(config.client, builder.build(), providerName())
                "Connected"
            }
            1 -> {
                val builder = Request.Builder()
                builder.url(deepgramUrl("v1/projects"))
                builder.addHeaders(deepgramHeaders())
                builder.get()
                val json = executeJson(config.client, builder.build(), providerName())
                // The first project's name is reported when present, for example "Connected ·
                // project demo".
                val project = JsonParser.stringOrNull(
                    JsonParser.firstObject(JsonParser.arrayOrNull(json, "projects")),
                    "name",
                )
                "Connected" + (if (project != null) " \u00b7 project $project" else "")
            }
            else -> super.testConnection()
        }

    /**
     * Authorization is omitted when the raw key is null or blank, so keyless endpoints get no auth
     * header. Extra headers depend on the provider type, and subclasses may override this method.
     */
    open fun compatibleHeaders(): Map<String, String> =
        buildMap(8) {
            val apiKey = config.apiKeyRaw?.takeUnless { it.isBlank() }
            if (apiKey != null) put("Authorization", "Bearer $apiKey")
            if (config.settings.type == ProviderType.OPENROUTER) {
                put("HTTP-Referer", "https://app.example")
                put("X-Title", "KaliBabel")
            }
            // x-cmd-zdr is sent only for that provider type, and only while the privacy preference
            // is on.
            if (config.settings.type == ProviderType.COMMAND_CODE && config.prefs.privacy) put("x-cmd-zdr", "1")
        }

    /**
     * Turns a promptFeedback.blockReason in a response into an ApiException with status 400.
     * Responses without one pass through untouched.
     */
    fun checkBlocked(response: JsonElement) {
        JsonParser.stringOrNull(JsonParser.objectOrNull(response, "promptFeedback"), "blockReason")
            ?.let { throw ApiException(400, providerName(), "Blocked: $it") }
    }

    /**
     * listCompatibleModels calls this before building its request, so whatever config.apiKey()
     * does about a required key happens before any network call.
     */
    fun ensureKey() {
        if (config.settings.requiresKey) {
            // apiKey() is called only when the provider requires a key, and its result is discarded.
            config.apiKey()
        }
    }

    /**
     * Built fresh on each call, so a changed key takes effect on the next request.
     */
    fun cartesiaHeaders(): Map<String, String> =
        mapOf(
            "X-API-Key" to config.apiKey(),
            "Cartesia-Version" to "2025-04-16",
        )

    /**
     * This backend uses the "Token" scheme rather than "Bearer".
     */
    fun deepgramHeaders(): Map<String, String> = mapOf("Authorization" to "Token ${config.apiKey()}")

    fun geminiHeaders(): Map<String, String> = mapOf("x-goog-api-key" to config.apiKey())

    /**
     * Shared by listModels and listVoices for variant 1, and each call is a fresh request.
     */
    suspend fun fetchDeepgramModels(): JsonElement {
        val client = config.client
        val builder = Request.Builder()
        builder.url(deepgramUrl("v1/models"))
        builder.addHeaders(deepgramHeaders())
        builder.get()
        return executeJson(client, builder.build(), providerName())
    }

    /**
     * For example, "models/gemini-x" and "gemini-x" both give baseUrl +
     * "/v1beta/models/gemini-x:streamGenerateContent?alt=sse", which asks for a server-sent-event
     * stream.
     */
    fun geminiStreamUrl(model: String): String =
        config.baseUrl + "/v1beta/models/" + model.removePrefix("models/") + ":streamGenerateContent?alt=sse"

    /**
     * Leading slashes are trimmed so the path adds no empty segment, and each pair becomes an
     * encoded query parameter. With privacy on, paths containing "listen" or "speak" also get
     * mip_opt_out=true; for example, "v1/listen" with model=nova-3 ends in
     * "?model=nova-3&mip_opt_out=true". toHttpUrl throws IllegalArgumentException if baseUrl is
     * not a valid http(s) URL.
     */
    fun deepgramUrl(path: String, vararg params: Pair<String, String>): HttpUrl {
        val baseUrl = config.baseUrl
        val builder = baseUrl.toHttpUrl().newBuilder()
        builder.addPathSegments(path.trimStart('/'))
        for (param in params) {
            builder.addQueryParameter(param.first, param.second)
        }
        if (config.prefs.privacy &&
            (path.contains("listen") || path.contains("speak"))
        ) {
            builder.addQueryParameter("mip_opt_out", "true")
        }
        return builder.build()
    }

    /**
     * The first call fetches every voice and caches the list in extra, and later calls reuse it.
     * It picks the first voice with a matching language, otherwise the first voice overall. An
     * empty list throws IllegalStateException through error().
     */
    suspend fun cartesiaVoiceFor(language: LanguageCode): String {
        @Suppress("UNCHECKED_CAST")
        var voices = extra as List<VoiceInfo>?
        if (voices == null) {
            voices = listVoices(null, null)
            extra = voices
        }
        val voice = voices.firstOrNull { voice -> voice.languages.any { LanguageRegistry.matchesTag(language, it) } }
            ?: voices.firstOrNull()
        return voice?.id ?: error("Cartesia: no voices available \u2014 pick one in Settings")
    }

    suspend fun deepgramVoiceFor(language: LanguageCode, model: String): String {
        // The fetched list is stored with its model and reused for that model only.
        @Suppress("UNCHECKED_CAST")
        var voices = (extra as Pair<String, List<VoiceInfo>>?)?.takeIf { it.first == model }?.second
        if (voices == null) {
            // A failed fetch falls back to the table below and is not stored, so the next call
            // tries again; cancellation is passed on.
            voices = runCatching { listVoices(model, null) }
                .onSuccess { extra = model to it }
                .onFailure { if (it is CancellationException) throw it }
                .getOrDefault(emptyList())
        }
        // Only voices whose id begins with the model name count, so model "aura-2" can match
        // "aura-2-thalia-en".
        val voice = voices.firstOrNull { voice ->
            voice.id.startsWith(model) && voice.languages.any { LanguageRegistry.matchesTag(language, it) }
        }
        if (voice != null) {
            return voice.id
        }
        // Reached when nothing matched or the fetch failed. Languages outside this table get the
        // English voice.
        return when (language.languageCode) {
            "de" -> "aura-2-julius-de"
            "es" -> "aura-2-celeste-es"
            "fr" -> "aura-2-agathe-fr"
            "it" -> "aura-2-livia-it"
            "ja" -> "aura-2-fujin-ja"
            "nl" -> "aura-2-rhea-nl"
            else -> "aura-2-thalia-en"
        }
    }

    companion object {

        /**
         * An explicit language always wins. For en, es, fr, pt and zh the full tag is sent when it
         * has a region, otherwise the bare code. With no language set, nova-3 models get "multi",
         * and other models get detect_language unless the caller skips detection.
         */
        fun addDeepgramParams(builder: HttpUrl.Builder, options: RecognitionConfig, skipLanguageDetection: Boolean) {
            val language: LanguageCode? = options.language
            val keyterms = options.keyterms
            val model = options.model
            if (language != null) {
                builder.addQueryParameter(
                    "language",
                    when (language.languageCode) {
                        "en", "es", "fr", "pt", "zh" ->
                            if (language.region() != null) language.tag else language.languageCode
                        else -> language.languageCode
                    },
                )
            } else if (model.startsWith("nova-3")) {
                builder.addQueryParameter("language", "multi")
            } else if (!skipLanguageDetection) {
                builder.addQueryParameter("detect_language", "true")
            }
            // At most 50 terms are sent. nova-3 models use the keyterm parameter and nova-2 models
            // use keywords; any other model gets no terms.
            if (model.startsWith("nova-3")) {
                for (term in keyterms.take(50)) builder.addQueryParameter("keyterm", term)
            } else if (model.startsWith("nova-2")) {
                for (term in keyterms.take(50)) builder.addQueryParameter("keywords", term)
            }
        }

        /**
         * Takes the client as a parameter so any ApiClient can reuse it. The client's key check
         * runs first, then a GET to baseUrl + "/models" with compatibleHeaders(). Results are
         * filtered by capability, mapped, deduplicated by id and sorted by id.
         */
        suspend fun listCompatibleModels(client: ApiClient, capability: Capability): List<ModelInfo> {
            client.ensureKey()
            val config = client.config
            val builder = Request.Builder()
            builder.url(config.baseUrl + "/models")
            builder.addHeaders(client.compatibleHeaders())
            builder.get()
            val json = executeJson(config.client, builder.build(), client.providerName())
            return ChatApiRequests.parseModelList(json)
                .filter { (id, model) ->
                    val capabilities = model["capabilities"] as? JsonObject
                    // Entries with a capabilities object use its flags only for this provider
                    // type, and the flags are compared as the string "true". STT also accepts
                    // ModelFilter's verdict, translation relies on the flag alone, and TTS relies
                    // on ModelFilter alone.
                    if (capabilities != null && client.config.settings.type == ProviderType.MISTRAL) {
                        when (capability) {
                            Capability.STT ->
                                JsonParser.stringOrNull(capabilities, "audio_transcription") == "true" ||
                                    ModelFilter.supports(id, capability)
                            Capability.TRANSLATION ->
                                JsonParser.stringOrNull(capabilities, "completion_chat") == "true"
                            Capability.TTS -> ModelFilter.supports(id, capability)
                        }
                    } else {
                        ModelFilter.supports(id, capability)
                    }
                }
                .map { (id, model) ->
                    val name = JsonParser.stringOrNull(model, "name")?.takeUnless { it == id } ?: id
                    // owned_by takes precedence, and description is used only when owned_by is
                    // absent, cut to 120 characters. A name equal to the id counts as no name.
                    val description = JsonParser.stringOrNull(model, "owned_by")
                        ?: JsonParser.stringOrNull(model, "description")?.take(120)
                    ModelInfo(id, name, description)
                }
                .distinctBy { it.id }
                .sortedWith(compareBy { it.id })
        }

        /**
         * Reads only the first candidate. It returns an empty string when candidates, content or
         * parts are missing, and parts without text add nothing.
         */
        fun geminiText(response: JsonElement): String =
            // Skip thought parts so only the answer text is joined.
            JsonParser.objects(
                JsonParser.arrayOrNull(
                    JsonParser.objectOrNull(
                        JsonParser.firstObject(JsonParser.arrayOrNull(response, "candidates")),
                        "content",
                    ),
                    "parts",
                )
            )
                .filterNot { JsonParser.booleanOrNull(it, "thought") == true }
                .joinToString("") { JsonParser.stringOrNull(it, "text") ?: "" }

        /**
         * Ids containing "tts" always get null, as do ids matching neither rule. The gemini-3
         * check comes before the flash check, so an id containing both gets thinkingLevel "low"
         * rather than a zero thinkingBudget.
         */
        @JvmStatic
        fun thinkingConfig(model: String): JsonObject? {
            val lower = model.lowercase(Locale.ROOT)
            if (!lower.contains("tts")) {
                if (lower.contains("gemini-3")) {
                    return buildJsonObject { put("thinkingLevel", "low") }
                }
                if (lower.contains("flash")) {
                    return buildJsonObject { put("thinkingBudget", JsonPrimitive(0)) }
                }
            }
            return null
        }
    }
}

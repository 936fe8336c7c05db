package unnamed

import email.sshah.kalibabel.data.ProviderPrefs
import java.util.Collections

/**
 * Speech provider that sends the xi-api-key header with every request and builds its URLs from the
 * configured base URL.
 */
class VoiceProvider(config: ProviderConfig) : BaseProvider(config) {

    @JvmField
    val modelCache: ModelServiceImpl = ModelServiceImpl(this)

    @JvmField
    val voiceSource: VoiceSourceImpl = VoiceSourceImpl(this, config, 12.toByte())

    override fun getVoiceSource(): SpeechService {
        return voiceSource
    }

    override fun getModelCache(): ModelService {
        return modelCache
    }

    override fun listModels(capability: Capability, continuation: jw): Any? {
        val frame: ListModelsContinuation
        // The sign bit of label marks a frame that is being resumed. That bit is cleared and the
        // frame is reused; otherwise a new frame wraps the caller's continuation.
        if (continuation is ListModelsContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ListModelsContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                c.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            n24.b(result)
        } else {
            n24.b(result)
            // Ordinal 0 returns a fixed list of three models and ordinal 1 returns r90.f, and
            // neither makes a request. Only ordinal 2 queries v1/models; any other ordinal ends in
            // c.n().
            val ordinal = capability.ordinal
            if (ordinal == 0) {
                return pp.h(arrayOf(
                    ModelInfo("scribe_v2_realtime", "Scribe v2 Realtime",
                        "Streaming over WebSocket with live partials (lowest latency)."),
                    ModelInfo("scribe_v2", "Scribe v2", "Batch, highest accuracy."),
                    ModelInfo("scribe_v1", "Scribe v1", "Batch, previous generation.")))
            }
            if (ordinal == 1) {
                return r90.f
            }
            if (ordinal != 2) {
                c.n()
                return null
            }
            val builder = RequestBuilder(3.toByte())
            builder.url = buildUrl("v1/models")
            HttpExecutor.addHeaders(builder, authHeaders())
            builder.prepare()
            val request = ProviderConfig(builder)
            // config.client must be an xd1, or this cast throws.
            val client = config.client as xd1
            val name = providerName()
            // The label is set before the call, so a resumption goes straight to parsing the
            // response.
            frame.label = 1
            result = HttpExecutor.executeJson(client, request, name, frame)
            val suspended = ny.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        val json = result as nu0
        val items: Iterable<*> = JsonParser.items(json as? bu0)
        // Only models that can do text to speech
        val supported = ArrayList<Any?>()
        for (item in items) {
            // An entry is kept only when its flag compares equal to true; any other value drops
            // it.
            if (zs0.c(JsonParser.getBoolean(item as dv0, "can_do_text_to_speech"), true)) {
                supported.add(item)
            }
        }
        val models = ArrayList<Any?>()
        val size = supported.size
        var index = 0
        while (index < size) {
            val entry = supported[index] as dv0
            index++
            val id = JsonParser.getString(entry, "model_id")
            val model: ModelInfo?
            if (id == null) {
                model = null
            } else {
                val languages = JsonParser.getArray(entry, "languages")
                val languageCount: Int
                if (languages != null) {
                    languageCount = languages.f.size
                } else {
                    languageCount = 0
                }
                var name = JsonParser.getString(entry, "name")
                if (name == null) {
                    name = id
                }
                val description = JsonParser.getString(entry, "description")
                // The summary joins the shortened description and the language count with " · ".
                // Example: description "Fast" with 29 languages gives "Fast · 29 languages".
                val summary = op.v(fe.o(arrayOf<String?>(
                    if (description != null) v82.L(description, 120) else null,
                    if (languageCount > 0) "$languageCount languages" else null)), " \u00b7 ", null, null, null, 62)
                model = ModelInfo(id, name, summary)
            }
            if (model != null) {
                models.add(model)
            }
        }
        return models
    }

    override fun listVoices(query: String, language: LanguageEntry, continuation: hw): Any? {
        val frame: ListVoicesContinuation
        if (continuation is ListVoicesContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ListVoicesContinuation(this, continuation as jw)
        }
        var result = frame.result
        val label = frame.label
        // pageToken and voices are kept in the frame, so each page resumed at label 1 appends to
        // the same list.
        val pageToken: gs1
        val voices: MutableList<Any?>
        var suspended: Any?
        if (label != 0) {
            if (label != 1) {
                c.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            pageToken = frame.pageToken
            voices = frame.voices
            n24.b(result)
        } else {
            n24.b(result)
            val list = ArrayList<Any?>()
            pageToken = gs1()
            voices = list
            // Each request asks for 100 voices and adds next_page_token once one is known.
            val urlBuilder = buildUrl("v2/voices", ci1("page_size", "100")).f()
            val token = pageToken.f as String?
            if (token != null) {
                urlBuilder.b("next_page_token", token)
            }
            val url = urlBuilder.c()
            val client = config.client as xd1
            val builder = RequestBuilder(3.toByte())
            builder.url = url
            HttpExecutor.addHeaders(builder, authHeaders())
            builder.prepare()
            val request = ProviderConfig(builder)
            val name = providerName()
            frame.voices = voices
            frame.pageToken = pageToken
            frame.label = 1
            result = HttpExecutor.executeJson(client, request, name, frame)
            suspended = ny.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // Follow the page tokens until the last page or 500 voices
        do {
            val json = result as nu0
            for (voice in JsonParser.items(JsonParser.getArray(json, "voices")) as List<dv0>) {
                val id = JsonParser.getString(voice, "voice_id")
                if (id != null) {
                    val labels = JsonParser.getObject(voice, "labels")
                    val category = JsonParser.getString(voice, "category")
                    val gender = JsonParser.getString(labels, "gender")
                    val age = JsonParser.getString(labels, "age")
                    val accent = JsonParser.getString(labels, "accent")
                    var descriptive = JsonParser.getString(labels, "descriptive")
                    // Falls back to the description label when descriptive is absent.
                    if (descriptive == null) {
                        descriptive = JsonParser.getString(labels, "description")
                    }
                    val details = op.v(fe.o(arrayOf<String?>(category, gender, age, accent, descriptive,
                        JsonParser.getString(labels, "use_case"))), " \u00b7 ", null, null, null, 62)
                    val verified = JsonParser.items(JsonParser.getArray(voice, "verified_languages"))
                    val languageCodes = ArrayList<Any?>()
                    // Only verified language entries that carry a language code are kept.
                    for (entry in verified as Iterable<dv0>) {
                        val code = JsonParser.getString(entry, "language")
                        if (code != null) {
                            languageCodes.add(code)
                        }
                    }
                    val languages = op.o(languageCodes)
                    val rawName = JsonParser.getString(voice, "name")
                    val name = if (rawName == null) id else rawName
                    val description = if (v82.w(details)) null else details
                    val previewUrl = JsonParser.getString(voice, "preview_url")
                    voices.add(VoiceInfo(id, name, description, languages, previewUrl))
                }
            }
            val next: String?
            if (zs0.c(JsonParser.getBoolean(json, "has_more"), true)) {
                next = JsonParser.getString(json, "next_page_token")
            } else {
                next = null
            }
            pageToken.f = next
            // The 500 limit is checked only after a whole page is added, so the result can pass
            // 500 by up to one page.
            if (next == null || voices.size >= 500) {
                return voices
            }
            val urlBuilder = buildUrl("v2/voices", ci1("page_size", "100")).f()
            val token = pageToken.f as String?
            if (token != null) {
                urlBuilder.b("next_page_token", token)
            }
            val url = urlBuilder.c()
            val client = config.client as xd1
            val builder = RequestBuilder(3.toByte())
            builder.url = url
            HttpExecutor.addHeaders(builder, authHeaders())
            builder.prepare()
            val request = ProviderConfig(builder)
            val name = providerName()
            frame.voices = voices
            frame.pageToken = pageToken
            frame.label = 1
            result = HttpExecutor.executeJson(client, request, name, frame)
            suspended = ny.COROUTINE_SUSPENDED
        } while (result !== suspended)
        return suspended
    }

    override fun getAccountStatus(continuation: hw): Any? {
        val frame: AccountStatusContinuation
        if (continuation is AccountStatusContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = AccountStatusContinuation(this, continuation as jw)
        }
        var result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                c.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            n24.b(result)
        } else {
            n24.b(result)
            val client = config.client as xd1
            val builder = RequestBuilder(3.toByte())
            builder.url = buildUrl("v1/user/subscription")
            HttpExecutor.addHeaders(builder, authHeaders())
            builder.prepare()
            val request = ProviderConfig(builder)
            val name = providerName()
            frame.label = 1
            result = HttpExecutor.executeJson(client, request, name, frame)
            val suspended = ny.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        val json = result as nu0
        val tier = JsonParser.getString(json, "tier")
        val used = JsonParser.getInt(json, "character_count")
        val limit = JsonParser.getInt(json, "character_limit")
        // Example: tier "free" with 1200 used of 10000 gives "Connected · tier free · 1200 / 10000
        // credits used". The credits part needs both numbers.
        return op.v(fe.o(arrayOf<String?>("Connected", if (tier != null) "tier " + tier else null,
            if (used != null && limit != null) "$used / $limit credits used" else null)), " \u00b7 ",
            null, null, null, 62)
    }

    fun authHeaders(): Map<String, String> {
        // The key is read from config on every call rather than held here.
        return Collections.singletonMap("xi-api-key", config.apiKey())
    }

    fun buildUrl(path: String, vararg query: ci1): zm0 {
        val config = this.config
        val baseUrl = config.baseUrl as String
        val base = ym0()
        base.e(null, baseUrl)
        val builder = base.c().f()
        val separators = CharArray(1)
        separators[0] = '/'
        // Query pairs are added in the order given.
        builder.a(v82.Q(path, separators))
        for (pair in query) {
            builder.b(pair.f as String, pair.g as String)
        }
        // enable_logging=false is appended after the caller's query pairs on every URL built here,
        // including each voices page.
        if ((config.prefs as ProviderPrefs).disableLogging) {
            builder.b("enable_logging", "false")
        }
        return builder.c()
    }

    companion object {
        @JvmField
        val SUPPORTED_RATES: List<*> = pp.h(arrayOf(50, 120, 160, 250))

        @JvmStatic
        fun isSupportedModel(model: String): Boolean {
            return v82.o(model, "v2_5", false) || v82.o(model, "v3", false) ||
                v82.o(model, "flash", false) || v82.o(model, "turbo", false)
        }
    }
}

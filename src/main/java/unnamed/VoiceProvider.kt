/*
 * Backs a speech provider with an HTTP JSON API: it lists text-to-speech models and voices and
 * reports account status. Text to speech and transcription go to the two client objects it
 * creates. Each public suspend function hands the caller's continuation to a matching
 * state-machine method. That method builds a GET request with buildUrl and authHeaders, runs
 * executeJson with its frame as the continuation, and turns the returned JsonElement into results.
 * Labels 0 and 1 of each frame split the work before the request from the parsing after it.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import email.sshah.kalibabel.data.ProviderPrefs
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class VoiceProvider(config: ProviderConfig) : BaseProvider(config) {

    /**
     * One TtsRequestBuilder serves both speaker() and streamer(), so both return the same object.
     */
    @JvmField
    val ttsClient: TtsRequestBuilder = TtsRequestBuilder(this)

    @JvmField
    val sttClient: ScribeTranscriber = ScribeTranscriber(this, config, 12.toByte())

    override fun transcriber(): Transcriber? {
        return sttClient
    }

    override fun speaker(): ModelService? {
        return ttsClient
    }

    override fun streamer(): SpeechStreamer? = ttsClient

    /**
     * suspendCoroutineUninterceptedOrReturn passes the caller's continuation to fetchModels and
     * returns its immediate value or COROUTINE_SUSPENDED as is; the cast to List holds because
     * fetchModels returns a list on every path that finishes.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun listModels(capability: Capability): List<ModelInfo> =
        suspendCoroutineUninterceptedOrReturn<Any?> { fetchModels(capability, it as Continuation<Any?>) } as List<ModelInfo>

    @Suppress("UNCHECKED_CAST")
    override suspend fun listVoices(model: String?, language: LanguageCode?): List<VoiceInfo> =
        suspendCoroutineUninterceptedOrReturn<Any?> { fetchVoices(model, language, it as Continuation<Any?>) } as List<VoiceInfo>

    /**
     * getAccountStatus returns a String on every path that finishes, which the cast relies on.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun testConnection(): String =
        suspendCoroutineUninterceptedOrReturn<Any?> { getAccountStatus(it as Continuation<Any?>) } as String

    fun fetchModels(capability: Capability, continuation: Continuation<Any?>): Any? {
        val frame: ListModelsContinuation
        // Only a ListModelsContinuation with the sign bit of label set is taken as this call's own
        // frame coming back; any other continuation, the caller's included, is wrapped in a new
        // frame.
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
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // Ordinal 0 returns a fixed list of three models and ordinal 1 an empty list, and
            // neither makes a request. Only ordinal 2 queries v1/models; any other ordinal ends in
            // NoWhenBranchMatchedException.
            val ordinal = capability.ordinal
            if (ordinal == 0) {
                return arrayOf(
                    ModelInfo("scribe_v2_realtime", "Scribe v2 Realtime",
                        "Streaming over WebSocket with live partials (lowest latency)."),
                    ModelInfo("scribe_v2", "Scribe v2", "Batch, highest accuracy."),
                    ModelInfo("scribe_v1", "Scribe v1", "Batch, previous generation.")).asList()
            }
            if (ordinal == 1) {
                return emptyList<Any?>()
            }
            if (ordinal != 2) {
                throw NoWhenBranchMatchedException()
            }
            val builder = Request.Builder()
            builder.url(buildUrl("v1/models"))
            builder.addHeaders(authHeaders())
            builder.get()
            val request = builder.build()
            val client = config.client
            val name = providerName()
            // Label 1 is stored before the request starts; a resumed call then reads label 1 and
            // goes to the parsing below with frame.result as the JSON.
            frame.label = 1
            // startCoroutineUninterceptedOrReturn runs the lambda at once on this thread with
            // frame as its completion, and returns either the JSON directly or
            // COROUTINE_SUSPENDED.
            result = (suspend { executeJson(client, request, name) }).startCoroutineUninterceptedOrReturn(frame)
            val suspended = COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        val json = result as JsonElement
        // A body that is not a JSON array reaches JsonParser.objects as null.
        val items: Iterable<*> = JsonParser.objects(json as? JsonArray)
        // Only models that can do text to speech
        val supported = ArrayList<Any?>()
        for (item in items) {
            // Only a literal true passes, so false, a missing key or a null from booleanOrNull all
            // drop the model.
            if (JsonParser.booleanOrNull(item as JsonObject, "can_do_text_to_speech") == true) {
                supported.add(item)
            }
        }
        // Entries without model_id produce null and are left out; the others become ModelInfo,
        // with the name falling back to the id.
        val models = ArrayList<Any?>()
        val size = supported.size
        var index = 0
        while (index < size) {
            val entry = supported[index] as JsonObject
            index++
            val id = JsonParser.stringOrNull(entry, "model_id")
            val model: ModelInfo?
            if (id == null) {
                model = null
            } else {
                val languages = JsonParser.arrayOrNull(entry, "languages")
                val languageCount: Int
                if (languages != null) {
                    languageCount = languages.size
                } else {
                    languageCount = 0
                }
                var name = JsonParser.stringOrNull(entry, "name")
                if (name == null) {
                    name = id
                }
                val description = JsonParser.stringOrNull(entry, "description")
                // The description is cut to 120 characters. For example, description "Fast" and 3
                // languages give "Fast · 3 languages"; with neither, the summary is an empty
                // string.
                val summary = arrayOf<String?>(
                    if (description != null) description.take(120) else null,
                    if (languageCount > 0) "$languageCount languages" else null).filterNotNull().joinToString(" \u00b7 ")
                model = ModelInfo(id, name, summary)
            }
            if (model != null) {
                models.add(model)
            }
        }
        return models
    }

    fun fetchVoices(model: String?, language: LanguageCode?, continuation: Continuation<Any?>): Any? {
        val frame: ListVoicesContinuation
        if (continuation is ListVoicesContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ListVoicesContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        // pageToken and voices must survive suspensions, so both are kept in the frame; the token
        // is boxed in a Ref.ObjectRef so that the loop and the frame share one holder.
        val pageToken: Ref.ObjectRef<String?>
        val voices: MutableList<Any?>
        var suspended: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pageToken = frame.pageToken
            voices = frame.voices
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val list = ArrayList<Any?>()
            // A new Ref holds null, so the first page is requested without a next_page_token.
            pageToken = Ref.ObjectRef()
            voices = list
            val urlBuilder = buildUrl("v2/voices", Pair("page_size", "100")).newBuilder()
            val token = pageToken.element
            if (token != null) {
                urlBuilder.addQueryParameter("next_page_token", token)
            }
            val url = urlBuilder.build()
            val client = config.client
            val builder = Request.Builder()
            builder.url(url)
            builder.addHeaders(authHeaders())
            builder.get()
            val request = builder.build()
            val name = providerName()
            // voices and pageToken are saved in the frame before the request so that a resumed
            // call can restore them.
            frame.voices = voices
            frame.pageToken = pageToken
            frame.label = 1
            result = (suspend { executeJson(client, request, name) }).startCoroutineUninterceptedOrReturn(frame)
            suspended = COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // Follow the page tokens until the last page or 500 voices
        do {
            // On entering the loop, result is the JSON of the page just fetched, whether it came
            // back directly or through a resumed frame.
            val json = result as JsonElement
            for (voice in JsonParser.objects(JsonParser.arrayOrNull(json, "voices"))) {
                val id = JsonParser.stringOrNull(voice, "voice_id")
                if (id != null) {
                    val labels = JsonParser.objectOrNull(voice, "labels")
                    val category = JsonParser.stringOrNull(voice, "category")
                    val gender = JsonParser.stringOrNull(labels, "gender")
                    val age = JsonParser.stringOrNull(labels, "age")
                    val accent = JsonParser.stringOrNull(labels, "accent")
                    var descriptive = JsonParser.stringOrNull(labels, "descriptive")
                    if (descriptive == null) {
                        descriptive = JsonParser.stringOrNull(labels, "description")
                    }
                    // Missing fields are skipped when joining; for example, category "x" and
                    // gender "y" with no other labels give "x · y". descriptive falls back to the
                    // description label.
                    val details = arrayOf<String?>(category, gender, age, accent, descriptive,
                        JsonParser.stringOrNull(labels, "use_case")).filterNotNull().joinToString(" \u00b7 ")
                    val verified = JsonParser.objects(JsonParser.arrayOrNull(voice, "verified_languages"))
                    val languageCodes = ArrayList<String>()
                    for (entry in verified) {
                        val code = JsonParser.stringOrNull(entry, "language")
                        if (code != null) {
                            languageCodes.add(code)
                        }
                    }
                    val languages = languageCodes.toList()
                    val rawName = JsonParser.stringOrNull(voice, "name")
                    val name = if (rawName == null) id else rawName
                    // A voice with no detail fields gets a null description instead of an empty
                    // string.
                    val description = if (details.isBlank()) null else details
                    val previewUrl = JsonParser.stringOrNull(voice, "preview_url")
                    voices.add(VoiceInfo(id, name, description, languages, previewUrl))
                }
            }
            val next: String?
            if (JsonParser.booleanOrNull(json, "has_more") == true) {
                next = JsonParser.stringOrNull(json, "next_page_token")
            } else {
                next = null
            }
            pageToken.element = next
            // The cap is checked only after a whole page is added: 450 voices plus a page of 100
            // return 550, and pages of 100 reach 500 after five full pages.
            if (next == null || voices.size >= 500) {
                return voices
            }
            // The next request repeats the first one, now carrying the token taken from the
            // previous page.
            val urlBuilder = buildUrl("v2/voices", Pair("page_size", "100")).newBuilder()
            val token = pageToken.element
            if (token != null) {
                urlBuilder.addQueryParameter("next_page_token", token)
            }
            val url = urlBuilder.build()
            val client = config.client
            val builder = Request.Builder()
            builder.url(url)
            builder.addHeaders(authHeaders())
            builder.get()
            val request = builder.build()
            val name = providerName()
            frame.voices = voices
            frame.pageToken = pageToken
            frame.label = 1
            // If this request returns the JSON without suspending, the loop parses it at once;
            // otherwise COROUTINE_SUSPENDED leaves the loop and is returned, and a resumed call
            // enters the loop again at label 1 with the restored list and token.
            result = (suspend { executeJson(client, request, name) }).startCoroutineUninterceptedOrReturn(frame)
            suspended = COROUTINE_SUSPENDED
        } while (result !== suspended)
        return suspended
    }

    fun getAccountStatus(continuation: Continuation<Any?>): Any? {
        val frame: AccountStatusContinuation
        if (continuation is AccountStatusContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = AccountStatusContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val client = config.client
            val builder = Request.Builder()
            builder.url(buildUrl("v1/user/subscription"))
            builder.addHeaders(authHeaders())
            builder.get()
            val request = builder.build()
            val name = providerName()
            frame.label = 1
            result = (suspend { executeJson(client, request, name) }).startCoroutineUninterceptedOrReturn(frame)
            val suspended = COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        val json = result as JsonElement
        // For example, tier "free", character_count 1200 and character_limit 10000 give "Connected
        // · tier free · 1200 / 10000 credits used"; the credits part needs both counts.
        val tier = JsonParser.stringOrNull(json, "tier")
        val used = JsonParser.intOrNull(json, "character_count")
        val limit = JsonParser.intOrNull(json, "character_limit")
        return arrayOf<String?>("Connected", if (tier != null) "tier " + tier else null,
            if (used != null && limit != null) "$used / $limit credits used" else null).filterNotNull().joinToString(" \u00b7 ")
    }

    fun authHeaders(): Map<String, String> {
        // Collections.singletonMap gives an immutable one-entry map, and apiKey() is read again on
        // each call.
        return Collections.singletonMap("xi-api-key", config.apiKey())
    }

    fun buildUrl(path: String, vararg query: Pair<String, String>): HttpUrl {
        val config = this.config
        val baseUrl = config.baseUrl as String
        // The cast throws if baseUrl is not a String, and toHttpUrl throws
        // IllegalArgumentException when it is not a valid http or https URL.
        val base = baseUrl.toHttpUrl()
        val builder = base.newBuilder()
        val separators = CharArray(1)
        separators[0] = '/'
        // Leading slashes are trimmed so that "/v1/models" and "v1/models" append the same
        // segments after the base path.
        builder.addPathSegments(path.trimStart(*separators))
        for (pair in query) {
            builder.addQueryParameter(pair.first, pair.second)
        }
        // With privacy on, every URL built here carries enable_logging=false, including the
        // pagination URLs.
        if ((config.prefs as ProviderPrefs).privacy) {
            builder.addQueryParameter("enable_logging", "false")
        }
        return builder.build()
    }

    companion object {
        @JvmField
        val SUPPORTED_RATES: List<*> = arrayOf(50, 120, 160, 250).asList()

        @JvmStatic
        fun isSupportedModel(model: String): Boolean {
            return model.contains("v2_5") || model.contains("v3") ||
                model.contains("flash") || model.contains("turbo")
        }
    }
}

package unnamed

import email.sshah.kalibabel.KaliBabelApp
import email.sshah.kalibabel.data.AppSettings
import email.sshah.kalibabel.data.ProviderPrefs
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ProviderServer

@RunWith(RobolectricTestRunner::class)
class TranslationProvidersTest {
    private lateinit var app: KaliBabelApp
    private val server = ProviderServer().start()

    @Before
    fun setUp() {
        SoftwareKeyStore.install()
        app = RuntimeEnvironment.getApplication() as KaliBabelApp
    }

    @After
    fun tearDown() = server.close()

    /** Points a provider at the stand-in server the way the settings screen does. */
    private fun provider(type: ProviderType, family: String, key: String = "test-key", privacy: Boolean = false): BaseProvider {
        app.container.keys.submit(type, key)
        update(StringLambda(type, StringFormatter(server.url(family), 6), 21))
        // With mask 5, bits 0 and 2 are set, so the first and third fields keep p's values and
        // only the second, privacy, takes the new value.
        update(StringLambda(type, { p: ProviderPrefs -> ProviderPrefs.`copy$default`(p, null, privacy, null, 5) }, 21))
        return app.container.providers.create(type)
    }

    @Suppress("UNCHECKED_CAST")
    private fun update(transform: Any) = app.container.settingsStore.update(transform as (AppSettings) -> AppSettings)

    private val english = LanguageRegistry.findLanguage("en-US")
    private val spanish = LanguageRegistry.findLanguage("es-ES")

    /**
     * English to Spanish with a fixed system prompt. The checks look for "into Spanish" in what
     * each provider sends, and the prompt should land in its system slot.
     */
    private fun request(model: String, text: String = "Hello my friend") = TranslationRequest(
        text, english, spanish, english, spanish, false, model,
        "You are KaliBabel, a professional real-time interpreter.\nTranslate the speaker's words from English (US) into Spanish (Spain).",
        emptyList(), Formality.AUTO,
    )

    /**
     * Collects the whole stream, so a single-chunk provider gives a one-element list.
     */
    private fun translate(provider: BaseProvider, model: String, text: String = "Hello my friend"): List<String> =
        runBlocking { provider.translator()!!.translate(request(model, text)).toList() }

    /**
     * Takes the last request matching family and path, so repeated calls on one path check the
     * newest body.
     */
    private fun body(family: String, path: String): JsonObject =
        server.requests.last { it.family == family && it.path == path }.text.let { JsonParser.parse(it).jsonObject }

    @Test
    fun openAiCompatibleStreamsChunksWithKeyAndPrivacyFields() {
        val chunks = translate(provider(ProviderType.OPENAI, "openai"), "gpt-4.1-mini")
        // More than one chunk shows the reply was streamed rather than returned whole.
        assertTrue(chunks.size > 1)
        assertEquals("Hola mi amigo", chunks.joinToString("").trim())
        val sent = server.requests.last()
        assertEquals("Bearer test-key", sent.headers["Authorization"])
        val json = body("openai", "/chat/completions")
        assertEquals("gpt-4.1-mini", JsonParser.stringOrNull(json, "model"))
        assertEquals("0.2", JsonParser.contentOrNull(json["temperature"]))
        val messages = JsonParser.objects(JsonParser.arrayOrNull(json, "messages"))
        assertTrue(JsonParser.stringOrNull(messages[0], "content")!!.contains("into Spanish"))
        assertEquals("Hello my friend", JsonParser.stringOrNull(messages[1], "content"))

        // With privacy on, OpenRouter adds a provider object with zdr true and data_collection
        // deny, plus an X-Title header naming the app.
        translate(provider(ProviderType.OPENROUTER, "openai", privacy = true), "openai/gpt-4.1-mini")
        val routed = body("openai", "/chat/completions")
        assertEquals("true", JsonParser.stringOrNull(JsonParser.objectOrNull(routed, "provider"), "zdr"))
        assertEquals("deny", JsonParser.stringOrNull(JsonParser.objectOrNull(routed, "provider"), "data_collection"))
        assertEquals("KaliBabel", server.requests.last().headers["X-Title"])

        // For this type, privacy appears only as the x-cmd-zdr header, which is absent when
        // privacy is off.
        translate(provider(ProviderType.COMMAND_CODE, "openai", privacy = true), "minimax-m3")
        assertEquals("1", server.requests.last().headers["x-cmd-zdr"])
        translate(provider(ProviderType.COMMAND_CODE, "openai"), "minimax-m3")
        assertNull(server.requests.last().headers["x-cmd-zdr"])
    }

    @Test
    fun everyOpenAiCompatibleProviderAndOllamaCloudTranslateWithTheirDefaultModel() {
        val compatible = listOf(ProviderType.OPENAI, ProviderType.OPENROUTER, ProviderType.GROQ, ProviderType.MISTRAL,
            ProviderType.CEREBRAS, ProviderType.DEEPSEEK, ProviderType.XAI, ProviderType.TOGETHER, ProviderType.FIREWORKS,
            ProviderType.SAMBANOVA, ProviderType.MOONSHOT, ProviderType.QWEN, ProviderType.ZAI, ProviderType.HUGGINGFACE,
            ProviderType.COMMAND_CODE, ProviderType.CUSTOM_OPENAI)
        for (type in compatible) {
            val model = ProviderRegistry.getProvider(type).defaultModels[Capability.TRANSLATION] as String? ?: "gpt-4.1-mini"
            assertEquals(type.name, "Hola mi amigo", translate(provider(type, "openai"), model).joinToString("").trim())
        }
        // The cloud variant sends a Bearer key and leaves keep_alive out, unlike local Ollama,
        // which sends 30m.
        assertEquals("Hola mi amigo", translate(provider(ProviderType.OLLAMA_CLOUD, "ollama"), "gemma4:31b").joinToString("").trim())
        assertEquals("Bearer test-key", server.requests.last().headers["Authorization"])
        assertTrue(body("ollama", "/api/chat").containsKey("keep_alive").not())
    }

    @Test
    fun anthropicGeminiAndCohereStreamTheirOwnFormats() {
        // The key travels as x-api-key with a version header, and the prompt goes into the
        // top-level system field.
        assertEquals("Hola mi amigo", translate(provider(ProviderType.ANTHROPIC, "anthropic"), "claude-haiku-5-5").joinToString("").trim())
        val anthropic = server.requests.last()
        assertEquals("test-key", anthropic.headers["x-api-key"])
        assertEquals("2023-06-01", anthropic.headers["anthropic-version"])
        assertTrue(JsonParser.stringOrNull(body("anthropic", "/v1/messages"), "system")!!.contains("into Spanish"))

        val gemini = provider(ProviderType.GEMINI, "gemini")
        assertEquals("Hola mi amigo", translate(gemini, "gemini-2.5-flash").joinToString("").trim())
        assertEquals("test-key", server.requests.last().headers["x-goog-api-key"])
        assertTrue(server.requests.last().url.toString().endsWith(":streamGenerateContent?alt=sse"))
        try {
            translate(gemini, "gemini-2.5-flash", "BLOCKME now")
            fail("a blocked prompt is an error")
        } catch (e: ApiException) {
            assertTrue(e.message!!.contains("Blocked: SAFETY"))
        }

        assertEquals("Hola mi amigo", translate(provider(ProviderType.COHERE, "cohere"), "command-a-translate-08-2025").joinToString("").trim())
        assertEquals("Bearer test-key", server.requests.last().headers["Authorization"])
    }

    @Test
    fun ollamaStreamsNdjsonAndDeepLTranslatesWithItsAuthHeader() {
        // An empty key makes local Ollama send no Authorization header, while the body carries
        // keep_alive 30m and think false.
        val ollama = provider(ProviderType.OLLAMA, "ollama", key = "")
        assertEquals("Hola mi amigo", translate(ollama, "gemma3:4b").joinToString("").trim())
        val chat = body("ollama", "/api/chat")
        assertEquals("30m", JsonParser.stringOrNull(chat, "keep_alive"))
        assertEquals("false", JsonParser.stringOrNull(chat, "think"))
        assertNull(server.requests.last().headers["Authorization"])

        val deepl = provider(ProviderType.DEEPL, "deepl", key = "deepl-key-1234")
        // DeepL answers in one piece, so the list holds a single string.
        assertEquals(listOf("Hola mi amigo"), translate(deepl, "latency_optimized"))
        assertEquals("DeepL-Auth-Key deepl-key-1234", server.requests.last().headers["Authorization"])
        val sent = body("deepl", "/v2/translate")
        // The region is dropped and the codes are upper-cased: es-ES becomes ES and en-US becomes
        // EN.
        assertEquals("ES", JsonParser.stringOrNull(sent, "target_lang"))
        assertEquals("EN", JsonParser.stringOrNull(sent, "source_lang"))
        assertEquals("latency_optimized", JsonParser.stringOrNull(sent, "model_type"))
        // testConnection reads the account usage and reports characters used against the period
        // limit.
        assertEquals("Connected · 15 / 500000 characters used this period", runBlocking { deepl.testConnection() })
    }

    @Test
    fun deepLFreeKeysUseTheFreeHost() {
        // A key ending in :fx picks the free host, and any other key the paid one; no request is
        // made to decide.
        app.container.keys.submit(ProviderType.DEEPL, "abc:fx")
        assertEquals("https://api-free.deepl.com", (app.container.providers.create(ProviderType.DEEPL) as TranslationProvider).baseUrl())
        app.container.keys.submit(ProviderType.DEEPL, "abc")
        assertEquals("https://api.deepl.com", (app.container.providers.create(ProviderType.DEEPL) as TranslationProvider).baseUrl())
    }

    @Test
    fun aRejectedTemperatureIsRetriedWithoutIt() {
        val xai = provider(ProviderType.XAI, "openai")
        assertEquals("Hola mi amigo", translate(xai, "grok-4-fast-reasoning").joinToString("").trim())
        val attempts = server.requests.filter { it.path == "/chat/completions" }
        assertEquals(2, attempts.size)
        assertTrue(attempts[0].text.contains("\"temperature\""))
        assertFalse(attempts[1].text.contains("\"temperature\""))
        // The rejected parameter stays left out for this model.
        translate(xai, "grok-4-fast-reasoning")
        // Three calls in total means the second translate needed one request, so the omission was
        // remembered for the model.
        assertEquals(3, server.requests.count { it.path == "/chat/completions" })
    }

    @Test
    fun errorsReadAsTheirPlainTexts() {
        // fail() throws an AssertionError, which is an Error rather than an Exception, so it
        // escapes the catch and a call that did not fail cannot pass as a described error.
        fun failure(block: () -> Unit): String = try {
            block(); fail("expected an error"); ""
        } catch (e: Exception) {
            ErrorFormatter.describeError(e)
        }
        assertEquals("OpenAI rejected the API key or plan (HTTP 401): invalid or missing API key",
            failure { translate(provider(ProviderType.OPENAI, "openai", key = "bad-key"), "gpt-4.1-mini") })
        assertEquals("OpenAI: model or endpoint not found — check the selected model.",
            failure { translate(provider(ProviderType.OPENAI, "openai"), "no-such-model") })
        server.rateLimits["anthropic"] = 0
        assertEquals("Anthropic is rate-limiting requests (HTTP 429).",
            failure { translate(provider(ProviderType.ANTHROPIC, "anthropic"), "claude-haiku-5-5") })
        assertTrue(failure {
            // The .invalid top-level domain is reserved and never resolves, giving the
            // no-connection text.
            update(StringLambda(ProviderType.GROQ, StringFormatter("http://no-such-host.invalid", 6), 21))
            app.container.keys.submit(ProviderType.GROQ, "k")
            translate(app.container.providers.create(ProviderType.GROQ), "llama-3.1-8b-instant")
        }.startsWith("No internet connection (could not resolve no-such-host.invalid"))
        assertEquals("Google Gemini has no API key. Add it under Settings → Providers.", failure {
            // Clearing the key makes the provider fail before any request, with a message pointing
            // to the providers settings.
            app.container.keys.clear(ProviderType.GEMINI)
            translate(app.container.providers.create(ProviderType.GEMINI), "gemini-2.5-flash")
        })
    }

    @Test
    fun eachFamilyListsItsModels() = runBlocking {
        val openAi = provider(ProviderType.OPENAI, "openai")
        // OpenAI model entries carry "openai" as their description, and speech models such as
        // whisper-1 are listed for STT but not for translation.
        assertTrue(openAi.listModels(Capability.TRANSLATION).any { it.id == "gpt-4.1-mini" && it.description == "openai" })
        assertTrue(openAi.listModels(Capability.STT).map { it.id }.contains("whisper-1"))
        assertFalse(openAi.listModels(Capability.TRANSLATION).map { it.id }.contains("whisper-1"))
        val mistral = provider(ProviderType.MISTRAL, "openai").listModels(Capability.STT).map { it.id }
        assertTrue(mistral.contains("voxtral-mini-latest"))
        // The first Anthropic entry keeps its id, display name and the third field from the
        // listing.
        assertEquals(ModelInfo("claude-haiku-5-5", "Claude Haiku 5.5", "2025-01-15"),
            provider(ProviderType.ANTHROPIC, "anthropic").listModels(Capability.TRANSLATION).first())
        val gemini = provider(ProviderType.GEMINI, "gemini")
        assertTrue(gemini.listModels(Capability.TRANSLATION).map { it.id }.containsAll(listOf("gemini-2.5-flash", "gemini-2.5-pro")))
        assertEquals(listOf("gemini-2.5-flash-preview-tts", "gemini-2.5-pro-preview-tts"), gemini.listModels(Capability.TTS).map { it.id })
        assertTrue(provider(ProviderType.COHERE, "cohere").listModels(Capability.TRANSLATION).map { it.id }.contains("command-a-03-2025"))
        val ollama = provider(ProviderType.OLLAMA, "ollama", key = "").listModels(Capability.TRANSLATION)
        // Ollama descriptions start with the parameter size, and models whose ids start with embed
        // are filtered out of the translation list.
        assertTrue(ollama.any { it.id == "gemma3:4b" && it.description!!.startsWith("4.3B") })
        assertFalse(ollama.any { it.id.startsWith("embed") })
        assertEquals("latency_optimized", provider(ProviderType.DEEPL, "deepl").listModels(Capability.TRANSLATION).first().id)
    }

    @Test
    fun ollamaPreloadsTheTranslationModel() = runBlocking {
        // Preloading the translation model posts a generate request naming the model with
        // keep_alive 30m, so the model is loaded before the first translation.
        provider(ProviderType.OLLAMA, "ollama", key = "").preloadModel(linkedMapOf(Capability.TRANSLATION to "gemma3:12b"))
        val preload = body("ollama", "/api/generate")
        assertEquals("gemma3:12b", JsonParser.stringOrNull(preload, "model"))
        assertEquals("30m", JsonParser.stringOrNull(preload, "keep_alive"))
    }
}

// Stand-in for the translation providers' chat and translate endpoints: each protocol's reply, streamed its own way, computed by the word table.
package standin

import java.time.Instant
import java.util.Base64
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.mockwebserver.MockResponse

/** The system text and last user text of an OpenAI-style message list. */
private fun chatOf(messages: List<JsonElement>): Pair<String, String> {
    val system = messages.filter { it.s("role") == "system" || it.s("role") == "developer" }.joinToString("\n") { it.content() ?: "" }
    return system to (messages.lastOrNull { it.s("role") == "user" }?.content() ?: throw Reject(400, "messages must hold a user message"))
}

private fun checkTemperature(j: JsonElement?, model: String) {
    if (j.has("temperature") && Catalogue.refusesTemperature(model))
        throw Reject(400, "Unsupported parameter: 'temperature' is not supported with this model.", "unsupported_parameter")
}

private fun ev(type: String, vararg p: Pair<String, Any?>) = type to jo("type" to type, *p)

class OpenAiFamily(srv: ProviderServer) : Family(srv) {
    override fun key(c: Call) = c.bearer()
    override fun errorBody(status: Int, message: String, code: String) = jo("error" to jo("message" to message,
        "type" to "invalid_request_error", "param" to Regex("'(\\w+)'").find(message)?.groupValues?.get(1), "code" to code))

    override fun handle(c: Call): MockResponse? = when {
        c.`is`("POST", "/chat/completions") -> chat(c)
        c.`is`("GET", "/models") -> json(jo("object" to "list", "data" to Catalogue.openai.map { (id, owner) ->
            mapOf("id" to id, "object" to "model", "owned_by" to owner) + if (owner != "mistral") emptyMap() else mapOf("capabilities" to
                mapOf("completion_chat" to !id.startsWith("voxtral-mini"), "audio_transcription" to id.startsWith("voxtral")))
        }))
        c.`is`("POST", "/audio/transcriptions") -> Speech.openAiTranscribe(this, c)
        c.`is`("POST", "/audio/speech") -> Speech.openAiSpeech(this, c)
        else -> null
    }

    fun known(model: String?): String = model?.takeIf { it in Catalogue.openai }
        ?: throw Reject(404, "The model `$model` does not exist or you do not have access to it.", "model_not_found")

    private fun chat(c: Call): MockResponse {
        val j = c.json
        val model = known(j.s("model"))
        checkTemperature(j, model)
        val (system, user) = chatOf(j.a("messages"))
        val id = "chatcmpl-${srv.seq.incrementAndGet()}"
        fun chunk(delta: Map<String, String>, finish: String? = null) = null to jo("id" to id, "object" to "chat.completion.chunk",
            "created" to now(), "model" to model, "choices" to listOf(mapOf("index" to 0, "delta" to delta, "finish_reason" to finish)))
        // Streams server-sent chunks whatever the request's stream field says, unlike OpenAI,
        // which returns one chat.completion object unless stream is true.
        return srv.sse(listOf(chunk(mapOf("role" to "assistant", "content" to ""))) +
            Words.chunks(Words.reply(system, user)).map { chunk(mapOf("content" to it)) } + chunk(emptyMap(), "stop"), done = true)
    }
}

class AnthropicFamily(srv: ProviderServer) : Family(srv) {
    override fun key(c: Call) = c.header("x-api-key")
    override fun errorBody(status: Int, message: String, code: String) = jo("type" to "error", "error" to mapOf(
        "type" to when (status) { 401 -> "authentication_error"; 404 -> "not_found_error"; else -> "invalid_request_error" }, "message" to message))

    override fun handle(c: Call): MockResponse? = when {
        c.`is`("GET", "/v1/models") -> json(jo("data" to Catalogue.anthropic.entries.mapIndexed { i, (id, name) ->
            mapOf("type" to "model", "id" to id, "display_name" to name, "created_at" to "2025-${"%02d".format(i + 1)}-15T00:00:00Z")
        }, "has_more" to false))
        c.`is`("POST", "/v1/messages") -> messages(c)
        else -> null
    }

    private fun messages(c: Call): MockResponse {
        if (c.header("anthropic-version") == null) throw Reject(400, "anthropic-version: header is required")
        val j = c.json
        val model = j.s("model")?.takeIf { it in Catalogue.anthropic } ?: throw Reject(404, "model: ${j.s("model")}")
        if (!j.has("max_tokens")) throw Reject(400, "max_tokens: Field required")
        checkTemperature(j, model)
        val user = j.a("messages").lastOrNull { it.s("role") == "user" }?.content() ?: throw Reject(400, "messages: a user turn is required")
        val chunks = Words.chunks(Words.reply(j.content("system"), user))
        // Always answers with an event stream, unlike Anthropic, which returns a single message
        // object unless the request sets stream to true.
        return srv.sse(listOf(ev("message_start", "message" to mapOf("id" to "msg_${srv.seq.incrementAndGet()}", "type" to "message",
            "role" to "assistant", "model" to model, "content" to emptyList<Any>(), "stop_reason" to null)),
            ev("content_block_start", "index" to 0, "content_block" to mapOf("type" to "text", "text" to "")), ev("ping")) +
            chunks.map { ev("content_block_delta", "index" to 0, "delta" to mapOf("type" to "text_delta", "text" to it)) } +
            listOf(ev("content_block_stop", "index" to 0), ev("message_delta", "delta" to mapOf("stop_reason" to "end_turn"),
                "usage" to mapOf("output_tokens" to chunks.size)), ev("message_stop")))
    }
}

class GeminiFamily(srv: ProviderServer) : Family(srv) {
    override fun key(c: Call) = c.header("x-goog-api-key") ?: c.q("key")
    override fun errorBody(status: Int, message: String, code: String) = jo("error" to mapOf("code" to status, "message" to message,
        "status" to when (status) { 401 -> "UNAUTHENTICATED"; 404 -> "NOT_FOUND"; else -> "INVALID_ARGUMENT" }))

    override fun handle(c: Call): MockResponse? {
        val (model, method) = c.path.removePrefix("/v1beta/models/").split(':').let { it[0] to it.getOrNull(1) }
        return when {
            c.`is`("GET", "/v1beta/models") -> json(jo("models" to Catalogue.gemini.map { id -> mapOf("name" to "models/$id", "displayName" to id,
                "description" to "Stand-in for $id", "supportedGenerationMethods" to
                    if (id.contains("embedding")) listOf("embedContent") else listOf("generateContent", "countTokens")) }))
            c.method != "POST" || !c.path.startsWith("/v1beta/models/") || method !in setOf("generateContent", "streamGenerateContent") -> null
            model !in Catalogue.gemini || model.contains("embedding") ->
                throw Reject(404, "models/$model is not found for API version v1beta, or is not supported for $method.")
            else -> generate(c, model, method == "streamGenerateContent")
        }
    }

    private fun generate(c: Call, model: String, stream: Boolean): MockResponse {
        val j = c.json
        val cfg = j.o("generationConfig")
        val parts = j.a("contents").lastOrNull { it.s("role") != "model" }.a("parts")
        val text = parts.mapNotNull { it.s("text") }.joinToString("\n")
        val system = j.o("systemInstruction").a("parts").mapNotNull { it.s("text") }.joinToString("\n")
        checkTemperature(cfg, model)
        val thinking = cfg.o("thinkingConfig")
        if (thinking != null && model.contains("2.0")) throw Reject(400, "Thinking is not supported by models/$model (thinkingConfig).")
        val wantsAudio = cfg.a("responseModalities").any { (it as? JsonPrimitive)?.content.equals("AUDIO", true) }
        if (wantsAudio != model.contains("tts")) throw Reject(400, "models/$model does not support the requested responseModalities.")
        val out: List<Map<String, Any?>> = when {
            "BLOCKME" in text + system -> {
                val blocked = jo("promptFeedback" to mapOf("blockReason" to "SAFETY"), "modelVersion" to model)
                return if (stream) srv.sse(listOf(null to blocked)) else json(blocked)
            }
            wantsAudio -> {
                val voice = cfg.o("speechConfig").o("voiceConfig").o("prebuiltVoiceConfig").s("voiceName") ?: "Kore"
                val pcm = Audio.speak(if (text.startsWith("Say") && ": " in text) text.substringAfter(": ") else text, 24000, voice)
                val step = if (stream) 24000 else pcm.size.coerceAtLeast(1)
                (pcm.indices step step).map { mapOf("inlineData" to mapOf("mimeType" to "audio/L16;codec=pcm;rate=24000",
                    "data" to pcm.copyOfRange(it, minOf(pcm.size, it + step)).b64())) }
            }
            else -> {
                val audio = parts.firstNotNullOfOrNull { it.o("inlineData") ?: it.o("inline_data") }
                val reply = if (audio == null) Words.reply(system, text) else {
                    val bytes = try { Base64.getDecoder().decode(audio.s("data") ?: "") } catch (e: IllegalArgumentException) { ByteArray(1) }
                    Audio.transcript(pcmOf(bytes), srv.silenceRms, Words.langOf(Regex("speaking ([^.:]+)\\.").find(text)?.groupValues?.get(1)))
                }
                val thinks = thinking != null && (thinking.has("thinkingLevel") || (thinking.n("thinkingBudget") ?: 0.0) != 0.0)
                (if (thinks) listOf(mapOf("text" to "Working out the ${if (audio != null) "transcript" else "translation"}.", "thought" to true)) else emptyList()) +
                    (if (stream) Words.chunks(reply).ifEmpty { listOf("") } else listOf(reply)).map { mapOf("text" to it) }
            }
        }
        fun response(p: List<Any?>, finish: Boolean) = jo("candidates" to listOf(mapOf("content" to mapOf("parts" to p, "role" to "model"), "index" to 0) +
            if (finish) mapOf("finishReason" to "STOP") else emptyMap()), "modelVersion" to model)
        val events = out.ifEmpty { listOf(null) }
        // Streams as server-sent events without looking for alt=sse, unlike Gemini, which answers
        // streamGenerateContent with a JSON array unless alt=sse is given.
        return if (stream) srv.sse(events.mapIndexed { i, p -> null to response(listOfNotNull(p), i == events.size - 1) }) else json(response(out, true))
    }
}

class CohereFamily(srv: ProviderServer) : Family(srv) {
    override fun key(c: Call) = c.bearer()
    override fun errorBody(status: Int, message: String, code: String) = jo("message" to message)

    override fun handle(c: Call): MockResponse? = when {
        c.`is`("GET", "/v1/models") -> json(jo("models" to Catalogue.cohere.map {
            mapOf("name" to it, "endpoints" to listOf("chat"), "context_length" to 128000) }))
        c.`is`("POST", "/v2/chat") -> {
            val j = c.json
            val model = j.s("model")?.takeIf { it in Catalogue.cohere } ?: throw Reject(404, "model '${j.s("model")}' not found")
            checkTemperature(j, model)
            val (system, user) = chatOf(j.a("messages"))
            // Always streams events, unlike Cohere's v2 chat, which returns one JSON reply unless
            // stream is true.
            srv.sse(listOf(ev("message-start", "id" to "standin-${srv.seq.incrementAndGet()}", "delta" to mapOf("message" to mapOf("role" to "assistant"))),
                ev("content-start", "index" to 0, "delta" to mapOf("message" to mapOf("content" to mapOf("type" to "text", "text" to ""))))) +
                Words.chunks(Words.reply(system, user)).map { ev("content-delta", "index" to 0, "delta" to mapOf("message" to mapOf("content" to mapOf("text" to it)))) } +
                listOf(ev("content-end", "index" to 0), ev("message-end", "delta" to mapOf("finish_reason" to "COMPLETE"))))
        }
        else -> null
    }
}

class OllamaFamily(srv: ProviderServer) : Family(srv) {
    override fun key(c: Call) = c.bearer()
    override fun errorBody(status: Int, message: String, code: String) = jo("error" to message)

    override fun handle(c: Call): MockResponse? = when {
        c.`is`("GET", "/api/tags") -> json(jo("models" to Catalogue.ollama.map { (name, family, size) -> mapOf("name" to name, "model" to name,
            "details" to mapOf("family" to family, "parameter_size" to size, "quantization_level" to "Q4_K_M")) }))
        c.`is`("POST", "/api/chat") -> reply(c, "message")
        c.`is`("POST", "/api/generate") -> reply(c, "response")
        else -> null
    }

    private fun reply(c: Call, field: String): MockResponse {
        val j = c.json
        val model = j.s("model")?.takeIf { m -> Catalogue.ollama.any { it[0] == m } } ?: throw Reject(404, "model \"${j.s("model")}\" not found, try pulling it first")
        // A chat with an empty messages list is rejected with 400 here, unlike Ollama, which loads
        // the model and answers with done_reason "load".
        val (system, user) = if (field == "message") chatOf(j.a("messages")) else (j.s("system") ?: "") to (j.s("prompt") ?: "")
        fun line(text: String, done: String? = null) = jo("model" to model, "created_at" to Instant.now().toString(),
            field to if (field == "message") mapOf("role" to "assistant", "content" to text) else text, "done" to (done != null),
            *listOfNotNull(done?.let { "done_reason" to it }).toTypedArray())
        if (user.isEmpty()) return json(line("", if (j.s("keep_alive") == "0") "unload" else "load"))
        val lines = Words.chunks(Words.reply(system, user)).map { line(it) } + line("", "stop")
        // Always sends newline-delimited chunks, ignoring stream set to false, for which Ollama
        // returns one JSON object.
        return srv.chunked("application/x-ndjson", lines.map { "$it\n".toByteArray() })
    }
}

class DeepLFamily(srv: ProviderServer) : Family(srv) {
    override fun key(c: Call) = c.bearer("DeepL-Auth-Key")
    override fun errorBody(status: Int, message: String, code: String) = jo("message" to message)

    override fun handle(c: Call): MockResponse? = when {
        // The limit is fixed, unlike DeepL, which reports the account's own limit; this path also
        // answers any HTTP method.
        c.path == "/v2/usage" -> json(jo("character_count" to srv.used("deepl.characters"), "character_limit" to 500000))
        c.`is`("POST", "/v2/translate") -> {
            val j = c.json
            val texts = j.a("text").mapNotNull { (it as? JsonPrimitive)?.content }.ifEmpty { throw Reject(400, "Parameter 'text' not specified.") }
            // Any two- or three-letter code, with an optional region, passes here, unlike DeepL,
            // which rejects target languages it does not support.
            val target = j.s("target_lang")?.takeIf { it.matches(Regex("[A-Za-z]{2,3}(-[A-Za-z]{2,4})?")) } ?: throw Reject(400, "Value for 'target_lang' not supported.")
            val modelType = j.s("model_type")
            if (modelType !in setOf(null, "latency_optimized", "quality_optimized", "prefer_quality_optimized")) throw Reject(400, "Value for 'model_type' not supported.")
            json(jo("translations" to texts.map { t ->
                srv.count("deepl.characters", t.length.toLong())
                val from = j.s("source_lang")?.lowercase() ?: Words.detect(t) ?: "en"
                mapOf("detected_source_language" to from.uppercase(), "text" to Words.translate(t, from, target.substringBefore('-').lowercase()),
                    *listOfNotNull(modelType?.let { "model_type_used" to it.removePrefix("prefer_") }).toTypedArray())
            }))
        }
        else -> null
    }
}

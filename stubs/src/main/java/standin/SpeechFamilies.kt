// Stand-in for the speech providers' endpoints and live sockets: transcripts measured from the audio sent, speech synthesised as tones from the text.
package standin

import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import okhttp3.mockwebserver.MockResponse

internal fun Call.upgrade() = header("Upgrade").equals("websocket", true)

internal fun pcmOf(bytes: ByteArray, rate: Int = 16000) =
    Audio.decode(bytes, rate) ?: throw Reject(400, "the audio is neither 16-bit PCM nor a 16-bit PCM WAV file")

/** Sample rate and container of an output format such as "pcm_24000" or "wav_16000". */
internal fun outputFormat(format: String?): Pair<Int, Boolean> {
    val m = Regex("(pcm|wav)_(\\d+)").matchEntire(format ?: "")
        ?: throw Reject(400, "output_format '$format' is not produced here; ask for pcm_<rate> or wav_<rate>")
    return m.groupValues[2].toInt() to (m.groupValues[1] == "wav")
}

internal fun ProviderServer.speech(pcm: ByteArray, rate: Int, wav: Boolean) =
    if (wav) audio("audio/wav", Audio.wav(pcm, rate)) else audio("audio/pcm", pcm)

internal fun parse(text: String): JsonElement? = try { Json.parseToJsonElement(text) } catch (e: Exception) { null }

object Speech {
    fun openAiTranscribe(f: OpenAiFamily, c: Call): MockResponse {
        f.known(c.field("model"))
        val pcm = pcmOf(c.file().bytes)
        val text = Audio.transcript(pcm, f.srv.silenceRms, c.field("language"))
        // Only the json response format is produced here, whereas OpenAI also returns text, srt,
        // vtt and verbose_json.
        return when (val format = c.field("response_format") ?: "json") {
            "json" -> json(jo("text" to text))
            else -> throw Reject(400, "response_format '$format' is not produced here")
        }
    }

    fun openAiSpeech(f: OpenAiFamily, c: Call): MockResponse {
        val j = c.json
        f.known(j.s("model"))
        val pcm = Audio.speak(j.s("input") ?: throw Reject(400, "Missing required parameter: 'input'."), 24000, j.s("voice") ?: "", j.n("speed") ?: 1.0)
        // Without response_format OpenAI sends mp3, and it also offers opus, aac and flac. Here
        // the mp3 default and those formats are all rejected with 400, so callers must ask for pcm
        // or wav.
        val format = j.s("response_format") ?: "mp3"
        if (format != "pcm" && format != "wav") throw Reject(400, "Unsupported 'response_format': '$format' is not produced here; ask for pcm or wav.")
        return f.srv.speech(pcm, 24000, format == "wav")
    }
}

class DeepgramFamily(srv: ProviderServer) : Family(srv) {
    override fun key(c: Call) = c.bearer("Token") ?: c.bearer()
    override fun errorBody(status: Int, message: String, code: String) =
        jo("err_code" to if (status == 401) "INVALID_AUTH" else code, "err_msg" to message, "request_id" to "req-${srv.seq.incrementAndGet()}")

    override fun handle(c: Call): MockResponse? = when {
        c.`is`("GET", "/v1/models") -> json(jo("stt" to Catalogue.deepgramStt.map { (name, langs) ->
            mapOf("name" to name, "canonical_name" to name, "architecture" to name, "languages" to langs, "batch" to true,
                "streaming" to !name.startsWith("whisper"))
        }, "tts" to Catalogue.deepgramVoices.map { (id, accent, tags) ->
            mapOf("name" to id.split('-').let { it[it.size - 2] }, "canonical_name" to id, "architecture" to id.substringBeforeLast('-').substringBeforeLast('-'),
                "languages" to listOf(id.substringAfterLast('-')), "metadata" to mapOf("accent" to accent, "tags" to tags.split(','),
                    "sample" to "${base(c)}/preview/$id.wav"))
        }))
        c.`is`("GET", "/v1/projects") -> json(jo("projects" to listOf(mapOf("project_id" to "standin", "name" to "Stand-in project"))))
        c.path == "/v1/listen" && c.upgrade() -> DeepgramLive(srv, c.also { model(it) }).upgrade()
        c.`is`("POST", "/v1/listen") -> {
            model(c)
            val pcm = pcmOf(c.body, c.q("sample_rate")?.toInt() ?: 16000)
            val text = Audio.transcript(pcm, srv.silenceRms, c.q("language"), c.q("punctuate") == "true" || c.q("smart_format") == "true")
            // Confidence is fixed at 0.98, or 0 for an empty transcript. When detection is asked
            // for, the detected language is always en, whatever the audio.
            val channel = mapOf("alternatives" to listOf(mapOf("transcript" to text, "confidence" to if (text.isEmpty()) 0 else 0.98))) +
                if (c.q("detect_language") == "true" || c.q("language") == "multi") mapOf("detected_language" to "en") else emptyMap()
            json(jo("metadata" to mapOf("duration" to pcm.seconds, "channels" to 1), "results" to mapOf("channels" to listOf(channel))))
        }
        c.`is`("POST", "/v1/speak") -> {
            val voice = c.q("model") ?: "aura-asteria-en"
            if (Catalogue.deepgramVoices.none { it[0] == voice }) throw Reject(404, "No such model: $voice", "Not Found")
            // Deepgram sends mp3 when no encoding is given, but here only linear16 is produced and
            // a missing encoding is a 400.
            if (c.q("encoding") != "linear16") throw Reject(400, "encoding '${c.q("encoding")}' is not produced here; ask for linear16", "Bad Request")
            val rate = c.q("sample_rate")?.toInt() ?: 24000
            srv.speech(Audio.speak(c.json.s("text") ?: throw Reject(400, "text is required", "Bad Request"), rate, voice), rate, c.q("container") != "none")
        }
        else -> null
    }

    private fun model(c: Call) = (c.q("model") ?: "nova-3").takeIf { it in Catalogue.deepgramStt } ?: throw Reject(404, "No such model: ${c.q("model")}", "Not Found")
}

/** Deepgram live /v1/listen: interim and final Results, speech_final, UtteranceEnd; Finalize and CloseStream from the client. */
class DeepgramLive(srv: ProviderServer, call: Call) : LiveSocket(srv, call) {
    private val punct = call.q("punctuate") == "true" || call.q("smart_format") == "true"
    private val lang = call.q("language")
    /**
     * Silence is counted in whole 100 ms frames, so the default 10 ms, like any value up to 100,
     * ends an utterance at the first silent frame. The value "false" means silence never ends one.
     */
    private val endpointing = call.q("endpointing").let { if (it == "false") Int.MAX_VALUE else it?.toIntOrNull() ?: 10 }
    private val live = LiveSpeech(call.q("sample_rate")?.toInt() ?: 16000, endpointing) { srv.silenceRms }
    private val utteranceEndMs = call.q("utterance_end_ms")?.toIntOrNull()
    private var segment = 0
    private var awaitingUtteranceEnd = false

    private fun results(text: String, final: Boolean, speechFinal: Boolean = false, fromFinalize: Boolean = false) = send(jo(
        "type" to "Results", "duration" to live.audioMs / 1000.0, "is_final" to final, "speech_final" to speechFinal,
        "from_finalize" to fromFinalize, "channel" to mapOf("alternatives" to listOf(mapOf("transcript" to text)))))

    private fun finish(words: Int, speechFinal: Boolean, fromFinalize: Boolean) {
        results(Words.phrase(words, segment, punct, lang = lang), true, speechFinal, fromFinalize)
        segment = 0
    }

    override fun binary(b: ByteArray) {
        for (e in live.feed(b)) when (e) {
            is LiveSpeech.Started -> if (call.q("vad_events") == "true") send(jo("type" to "SpeechStarted", "timestamp" to live.audioMs / 1000.0))
            is LiveSpeech.Grew -> if (e.words - segment >= 6) {
                // Once six words have gathered since the last final, they go out as a final
                // Results without speech_final, and a new segment starts. This fixed six-word
                // rule, not the audio, decides finalisation.
                results(Words.phrase(e.words, segment, punct, false, lang), true)
                segment = e.words
            } else if (call.q("interim_results") == "true") results(Words.phrase(e.words, segment, punct, false, lang), false)
            is LiveSpeech.Ended -> finish(e.words, true, false).also { awaitingUtteranceEnd = utteranceEndMs != null }
        }
        if (awaitingUtteranceEnd && !live.inUtterance && live.silentMs >= (utteranceEndMs ?: 0)) {
            awaitingUtteranceEnd = false
            send(jo("type" to "UtteranceEnd", "last_word_end" to (live.audioMs - live.silentMs) / 1000.0))
        }
    }

    override fun text(t: String) {
        when (parse(t).s("type")) {
            "Finalize" -> finish(live.force() ?: segment, false, true)
            "CloseStream" -> {
                live.force()?.let { finish(it, true, false) }
                send(jo("type" to "Metadata", "duration" to live.audioMs / 1000.0, "channels" to 1))
                close()
            }
        }
    }
}

class AssemblyAiFamily(srv: ProviderServer) : Family(srv) {
    private val uploads = ConcurrentHashMap<String, ByteArray>()
    private class Job(val id: String, val request: JsonElement, val audio: ByteArray?, var polls: Int = 0, var state: String = "queued")
    private val jobs = CopyOnWriteArrayList<Job>()

    override fun key(c: Call) = c.header("Authorization") ?: c.q("token")
    override fun errorBody(status: Int, message: String, code: String) = jo("error" to message)

    override fun handle(c: Call): MockResponse? = when {
        c.`is`("POST", "/v2/upload") -> {
            if (c.body.isEmpty()) throw Reject(400, "Upload failed: the body is empty")
            val key = "upload-${srv.seq.incrementAndGet()}"
            uploads[key] = c.body
            json(jo("upload_url" to "${base(c)}/files/$key"))
        }
        c.`is`("POST", "/v2/transcript") -> {
            val j = c.json
            val url = j.s("audio_url") ?: throw Reject(400, "audio_url is required")
            if ((j.s("speech_model") ?: "universal") !in Catalogue.assemblyModels) throw Reject(400, "speech_model '${j.s("speech_model")}' is not valid")
            // Audio is found only for URLs that point at this server's own uploads. Any other
            // audio_url, which AssemblyAI would download, ends in an error status on the second
            // poll.
            val job = Job("tr-${srv.seq.incrementAndGet()}", j, uploads[url.substringAfterLast('/')].takeIf { url.startsWith(base(c)) })
            jobs += job
            json(status(job, "queued"))
        }
        c.`is`("GET", "/v2/transcript") -> {
            val limit = c.q("limit")?.toInt() ?: 10
            json(jo("page_details" to mapOf("limit" to limit, "result_count" to minOf(limit, jobs.size)), "transcripts" to jobs.reversed().take(limit)
                .map { mapOf("id" to it.id, "status" to it.state, "audio_url" to it.request.s("audio_url")) }))
        }
        c.method == "GET" && c.path.startsWith("/v2/transcript/") -> {
            val job = jobs.firstOrNull { it.id == c.path.substringAfterLast('/') } ?: throw Reject(404, "Transcript not found")
            // The first poll always reports processing and every later poll the finished result,
            // however long the audio. AssemblyAI's status changes as its processing does.
            json(if (++job.polls == 1) status(job, "processing") else result(job))
        }
        c.path == "/v3/ws" && c.upgrade() -> AssemblyLive(srv, c).upgrade()
        else -> null
    }

    private fun status(job: Job, status: String, vararg more: Pair<String, Any?>) = jo("id" to job.id, "status" to status.also { job.state = it },
        "audio_url" to job.request.s("audio_url"), "speech_model" to (job.request.s("speech_model") ?: "universal"),
        "language_code" to job.request.s("language_code"), "text" to null, *more)

    private fun result(job: Job): JsonElement {
        val pcm = job.audio?.let { Audio.decode(it) } ?: return status(job, "error", "error" to "Download error, unable to download ${job.request.s("audio_url")}")
        val language = job.request.s("language_code") ?: "en"
        val text = Audio.transcript(pcm, srv.silenceRms, language)
        return status(job, "completed", "text" to text, "language_code" to language, "audio_duration" to pcm.seconds, "confidence" to 0.97)
    }
}

/** AssemblyAI Universal-Streaming v3: Begin, Turn (growing, ended, formatted), Termination; ForceEndpoint and Terminate from the client. */
class AssemblyLive(srv: ProviderServer, call: Call) : LiveSocket(srv, call) {
    private val live = LiveSpeech(call.q("sample_rate")?.toInt() ?: 16000, call.q("min_end_of_turn_silence_when_confident")?.toIntOrNull() ?: 400) { srv.silenceRms }
    private val multilingual = call.q("speech_model")?.contains("multilingual") == true
    private var turn = 0

    private fun turn(words: Int, end: Boolean, formatted: Boolean) = send(js(mapOf("type" to "Turn", "turn_order" to turn,
        "turn_is_formatted" to formatted, "end_of_turn" to end, "transcript" to Words.phrase(words, 0, formatted), "end_of_turn_confidence" to if (end) 0.9 else 0.1) +
        if (end && multilingual) mapOf("language_code" to "en", "language_confidence" to 0.97) else emptyMap()))

    private fun endTurn(words: Int) {
        turn(words, true, false)
        if (call.q("format_turns") == "true") turn(words, true, true)
        turn++
    }

    override fun opened() = send(jo("type" to "Begin", "id" to "session-${srv.seq.incrementAndGet()}", "expires_at" to now() + 600))

    override fun binary(b: ByteArray) {
        for (e in live.feed(b)) if (e is LiveSpeech.Grew) turn(e.words, false, false) else if (e is LiveSpeech.Ended) endTurn(e.words)
    }

    override fun text(t: String) {
        when (parse(t).s("type")) {
            "ForceEndpoint" -> live.force()?.let { endTurn(it) }
            "Terminate" -> {
                live.force()?.let { endTurn(it) }
                send(jo("type" to "Termination", "audio_duration_seconds" to live.audioMs / 1000))
                close()
            }
        }
    }
}

class ElevenLabsFamily(srv: ProviderServer) : Family(srv) {
    override fun key(c: Call) = c.header("xi-api-key")
    override fun errorBody(status: Int, message: String, code: String) = jo("detail" to mapOf("status" to code, "message" to message))

    override fun handle(c: Call): MockResponse? {
        val seg = c.url.pathSegments
        return when {
            c.`is`("GET", "/v1/models") -> json(js(Catalogue.elevenModels.map { (id, name) -> mapOf("model_id" to id, "name" to name,
                "can_do_text_to_speech" to !id.startsWith("scribe"), "description" to "Stand-in for $name",
                "languages" to Words.LANGS.map { mapOf("language_id" to it) }) }))
            c.`is`("GET", "/v2/voices") -> {
                val all = Catalogue.elevenVoices
                val start = c.q("next_page_token")?.toIntOrNull() ?: 0
                val end = minOf(all.size, start + minOf(srv.pageLimit, c.q("page_size")?.toInt() ?: 10))
                json(jo("voices" to all.subList(start, end).map { v -> mapOf("voice_id" to v[0], "name" to v[1], "category" to "premade",
                    "labels" to mapOf("gender" to v[2], "accent" to v[3], "use_case" to "conversational"),
                    "verified_languages" to listOf(mapOf("language" to v[4])), "preview_url" to "${base(c)}/preview/${v[0]}.wav")
                }, "has_more" to (end < all.size), "total_count" to all.size, "next_page_token" to if (end < all.size) "$end" else null))
            }
            // The tier and the 10000-character limit are fixed here. character_count counts only
            // the characters this server has spoken since it started, unlike an account's real
            // subscription.
            c.`is`("GET", "/v1/user/subscription") -> json(jo("tier" to "free", "character_count" to srv.used("elevenlabs.characters"), "character_limit" to 10000))
            c.`is`("POST", "/v1/speech-to-text") -> {
                model(c.field("model_id"), "stt")
                val text = Audio.transcript(pcmOf(c.file().bytes), srv.silenceRms, c.field("language_code"))
                json(jo("language_code" to (c.field("language_code") ?: "en"), "language_probability" to 0.97, "text" to text))
            }
            c.path == "/v1/speech-to-text/realtime" && c.upgrade() -> ScribeLive(srv, c.also { model(it.q("model_id") ?: "scribe_v2_realtime", "live") }).upgrade()
            seg.size in 4..5 && seg[2] == "text-to-speech" -> {
                if (Catalogue.elevenVoices.none { it[0] == seg[3] }) throw Reject(404, "A voice with voice_id ${seg[3]} was not found.", "voice_not_found")
                if (seg.getOrNull(4) == "stream-input" && c.upgrade()) ElevenTtsLive(srv, c.also { model(it.q("model_id") ?: "eleven_multilingual_v2") }).upgrade()
                else if (c.method == "POST" && seg.getOrNull(4) in setOf(null, "stream")) speak(c, seg[3]) else null
            }
            else -> null
        }
    }

    private fun model(id: String?, kind: String = "tts") = id?.takeIf {
        it in Catalogue.elevenModels && kind == if (!it.startsWith("scribe")) "tts" else if (it.endsWith("realtime")) "live" else "stt"
    } ?: throw Reject(404, "Model $id was not found.", "model_not_found")

    private fun speak(c: Call, voice: String): MockResponse {
        val j = c.json
        model(j.s("model_id") ?: "eleven_multilingual_v2")
        val text = j.s("text") ?: throw Reject(422, "text: field required", "invalid_request")
        // With no output_format ElevenLabs sends mp3_44100_128. Here outputFormat rejects that
        // default, like every mp3 format, with 400, so only pcm_<rate> and wav_<rate> work.
        val (rate, wav) = outputFormat(c.q("output_format") ?: "mp3_44100_128")
        srv.count("elevenlabs.characters", text.length.toLong())
        return srv.speech(Audio.speak(text, rate, voice, j.o("voice_settings").n("speed") ?: 1.0), rate, wav)
    }
}

/** ElevenLabs Scribe realtime: session_started, partial_transcript, committed_transcript on VAD silence or on commit. */
class ScribeLive(srv: ProviderServer, call: Call) : LiveSocket(srv, call) {
    private val vad = call.q("commit_strategy") == "vad"
    private val rate = outputFormat(call.q("audio_format") ?: "pcm_16000").first
    private val live = LiveSpeech(rate, if (vad) ((call.q("vad_silence_threshold_secs")?.toDouble() ?: 1.5) * 1000).toInt() else Int.MAX_VALUE) { srv.silenceRms }
    private val language = call.q("language_code") ?: "en"

    private fun commit(words: Int) = send(jo("message_type" to "committed_transcript", "text" to Words.phrase(words, lang = language), "language_code" to language))

    override fun opened() = send(jo("message_type" to "session_started", "session_id" to "scribe-${srv.seq.incrementAndGet()}",
        "config" to mapOf("sample_rate" to rate, "language_code" to call.q("language_code"), "commit_strategy" to if (vad) "vad" else "manual")))

    override fun text(t: String) {
        val j = parse(t)
        val bytes = try { Base64.getDecoder().decode(j.s("audio_base_64") ?: "") } catch (e: IllegalArgumentException) { null }
        if (j.s("message_type") != "input_audio_chunk" || bytes == null)
            return send(jo("message_type" to "input_error", "error" to "expected an input_audio_chunk with base64 audio_base_64"))
        for (e in live.feed(bytes)) when (e) {
            is LiveSpeech.Grew -> send(jo("message_type" to "partial_transcript", "text" to Words.phrase(e.words, punct = false, lang = language)))
            is LiveSpeech.Ended -> commit(e.words)
            else -> {}
        }
        if (j.s("commit") == "true") commit(live.force() ?: 0)
    }
}

/** ElevenLabs stream-input: one audio message (base64 PCM with alignment) per word, then isFinal after the empty text. */
class ElevenTtsLive(srv: ProviderServer, call: Call) : LiveSocket(srv, call) {
    private val rate = outputFormat(call.q("output_format") ?: "mp3_44100_128").first
    private var speed = 1.0

    override fun text(t: String) {
        val j = parse(t)
        j.o("voice_settings").n("speed")?.let { speed = it }
        val text = j.s("text") ?: return send(jo("message_type" to "error", "error" to "a text field is required"))
        if (text.isEmpty()) return send(jo("isFinal" to true)).also { close() }
        if (text.isBlank()) return
        srv.count("elevenlabs.characters", text.length.toLong())
        val ms = Audio.charMs(speed)
        // Each text message is spoken at once as one audio message per word, and the alignment
        // gives every character the same charMs duration. ElevenLabs instead buffers incoming text
        // before generating.
        for (word in Words.chunks(text)) {
            val alignment = mapOf("chars" to word.map { "$it" }, "charStartTimesMs" to word.indices.map { it * ms }, "charDurationsMs" to word.map { ms })
            send(jo("audio" to Audio.speak(word, rate, call.url.pathSegments[3], speed).b64(), "isFinal" to null,
                "normalizedAlignment" to alignment, "alignment" to alignment))
        }
    }
}

class CartesiaFamily(srv: ProviderServer) : Family(srv) {
    override fun key(c: Call) = c.header("X-API-Key") ?: c.bearer()
    override fun errorBody(status: Int, message: String, code: String) = jo("error" to message)

    override fun handle(c: Call): MockResponse? = when {
        c.`is`("GET", "/voices") -> {
            val all = Catalogue.cartesiaVoices
            val start = c.q("starting_after")?.let { id -> all.indexOfFirst { it[0] == id } + 1 } ?: 0
            val end = minOf(all.size, start + minOf(srv.pageLimit, c.q("limit")?.toInt() ?: 10))
            json(jo("data" to all.subList(start, end).map { (id, name, lang) -> mapOf("id" to id, "name" to name, "description" to "$name ($lang)",
                "language" to lang) }, "has_more" to (end < all.size)))
        }
        c.`is`("POST", "/tts/bytes") -> {
            val j = c.json
            val model = j.s("model_id")
            if (model !in Catalogue.cartesiaModels || model == "ink-whisper") throw Reject(404, "Model $model not found")
            val voice = j.o("voice").s("id")?.takeIf { id -> Catalogue.cartesiaVoices.any { it[0] == id } } ?: throw Reject(404, "Voice ${j.o("voice").s("id")} not found")
            val format = j.o("output_format")
            // Only 16-bit little-endian PCM in a raw or wav container is produced, whereas
            // Cartesia also offers mp3 and other encodings, which get 400 here.
            if (format.s("encoding") != "pcm_s16le" || format.s("container") !in setOf("raw", "wav")) throw Reject(400, "output_format must be raw or wav pcm_s16le here")
            val rate = format.n("sample_rate")?.toInt() ?: throw Reject(400, "output_format.sample_rate is required")
            val text = j.s("transcript") ?: throw Reject(400, "transcript is required")
            srv.speech(Audio.speak(text, rate, voice, j.o("generation_config").n("speed") ?: 1.0), rate, format.s("container") == "wav")
        }
        c.`is`("POST", "/stt") -> {
            if ((c.field("model") ?: "ink-whisper") != "ink-whisper") throw Reject(404, "Model ${c.field("model")} not found")
            val pcm = pcmOf(c.file().bytes)
            json(jo("text" to Audio.transcript(pcm, srv.silenceRms, c.field("language")), "language" to (c.field("language") ?: "en"), "duration" to pcm.seconds))
        }
        else -> null
    }
}

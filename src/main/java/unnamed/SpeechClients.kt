package unnamed

import android.util.Base64
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import java.io.IOException
import kotlin.coroutines.Continuation

/** Polls an AssemblyAI transcript until it is completed; a failed one becomes an ApiException. */
class TranscriptPollLambda(
    private val config: ProviderConfig,
    private val id: String,
    private val provider: TranslationProvider,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> TranscriptResult {
    override suspend fun invoke(scope: CoroutineScope): TranscriptResult {
        while (true) {
            val builder = Request.Builder().url("${config.baseUrl}/v2/transcript/$id").addHeaders(provider.authHeaders()).get()
            val json = executeJson(config.client, builder.build(), provider.providerName())
            when (JsonParser.stringOrNull(json, "status")) {
                "completed" -> return TranscriptResult(
                    JsonParser.stringOrNull(json, "text").orEmpty().trim(),
                    JsonParser.stringOrNull(json, "language_code"),
                )
                "error" -> throw ApiException(500, provider.providerName(), JsonParser.stringOrNull(json, "error") ?: "Transcription failed")
            }
            delay(500)
        }
    }
}

/**
 * ElevenLabs Scribe (tag 12): recordings go to `v1/speech-to-text`, live audio to the realtime
 * socket (TranscriptionContinuation kind 2), which only the realtime models take.
 */
class ScribeTranscriber(
    private val provider: VoiceProvider,
    private val config: ProviderConfig,
    private val tag: Byte,
) : Transcriber {
    override suspend fun transcribe(config: RecognitionConfig, samples: ShortArray, num: Int): TranscriptResult {
        // Recordings of a realtime model go to its batch sibling.
        val model = config.model.removeSuffix("_realtime").ifBlank { "scribe_v2" }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("model_id", model)
            .addFormDataPart("file", "speech.wav", samples.encodeWavPcm16(num).toRequestBody("audio/wav".toMediaType()))
        config.language?.let { body.addFormDataPart("language_code", it.languageCode) }
        val request = Request.Builder().url(provider.buildUrl("v1/speech-to-text")).addHeaders(provider.authHeaders())
            .method("POST", body.build()).build()
        val json = executeJson(this.config.client, request, provider.providerName())
        return TranscriptResult(JsonParser.stringOrNull(json, "text").orEmpty().trim(), JsonParser.stringOrNull(json, "language_code"))
    }

    override fun supportsModel(model: String): Boolean = model.contains("realtime")

    override fun stream(config: RecognitionConfig, audio: ReceiveChannel<ShortArray>): Flow<TranscriptEvent> =
        ProducerFlows.channelFlow(TranscriptionContinuation(provider, config, this.config, audio, null, 2))
}

/**
 * One ElevenLabs stream-input session: the words go out as they arrive (TtsStreamJob tag 1), the
 * audio comes back as 24 kHz PCM and onSpoken gets the text of each piece of audio. A session that
 * ends before the server's final message is a dropped stream.
 */
class StreamInputTask(
    private val provider: VoiceProvider,
    private val request: Request,
    private val speech: SpeechRequest,
    private val textChunks: ReceiveChannel<String>,
    private val onSpoken: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProducerScope<ByteArray>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<ByteArray>) {
        val opened = CompletableDeferred<WebSocket>()
        val sender = scope.launch { TtsStreamJob(opened, speech, textChunks).invoke(null) }
        var finished = false
        openWebSocket(provider.config.client, request, provider.providerName()) { opened.complete(it) }.collect { part ->
            if (part !is TextPart) return@collect
            val json = JsonParser.parse(part.text)
            (JsonParser.stringOrNull(json, "error") ?: JsonParser.stringOrNull(json, "message"))?.let {
                throw ApiException(400, provider.providerName(), it)
            }
            JsonParser.stringOrNull(json, "audio")?.let { scope.send(Base64.decode(it, Base64.DEFAULT)) }
            val chars = JsonParser.arrayOrNull(JsonParser.objectOrNull(json, "alignment"), "chars")
            if (chars != null) onSpoken(chars.joinToString("") { JsonParser.contentOrNull(it).orEmpty() })
            if (JsonParser.booleanOrNull(json, "isFinal") == true) {
                finished = true
                opened.await().close(1000, null)
            }
        }
        sender.cancel()
        if (!finished) throw IOException("${provider.providerName()} voice stream ended before the reply was spoken")
    }
}

/** The suspended state of VoiceProvider.fetchModels; only the TTS list suspends. */
class ListModelsContinuation(private val provider: VoiceProvider, completion: Continuation<Any?>) : ContinuationFrame(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = rawResult(result)
        label = label or Int.MIN_VALUE
        return provider.fetchModels(Capability.TTS, this)
    }
}

/** The suspended state of VoiceProvider.fetchVoices: the voices so far and the next page's token. */
class ListVoicesContinuation(private val provider: VoiceProvider, completion: Continuation<Any?>) : ContinuationFrame(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null
    @JvmField var voices: MutableList<Any?> = ArrayList()
    @JvmField var pageToken = kotlin.jvm.internal.Ref.ObjectRef<String?>()

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = rawResult(result)
        label = label or Int.MIN_VALUE
        return provider.fetchVoices(null, null, this)
    }
}

/** The suspended state of VoiceProvider.getAccountStatus. */
class AccountStatusContinuation(private val provider: VoiceProvider, completion: Continuation<Any?>) : ContinuationFrame(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = rawResult(result)
        label = label or Int.MIN_VALUE
        return provider.getAccountStatus(this)
    }
}

/** The text a word-streaming session has not sent yet, and how it is cut into pieces. */
class SentenceChunker {
    val buffer = StringBuilder()

    companion object {
        val softBreaks = setOf(',', ';', ':', '\u2014', '\u3001', '\uff0c', '\uff1b', '\uff1a')

        /** A piece as the stream takes it: one line, ending with a space; null when nothing is left. */
        fun clean(text: String): String? = text.replace(Regex("\\s+"), " ").trim().takeIf { it.isNotEmpty() }?.plus(" ")
    }
}

object TextBreaks {
    /** Sentence ends, in Latin and CJK punctuation, and line breaks. */
    fun isHardBreak(c: Char): Boolean = c in ".!?\n\u3002\uff01\uff1f"
}

object StreamMessages {
    fun textMessage(text: String): String = kotlinx.serialization.json.buildJsonObject {
        put("text", kotlinx.serialization.json.JsonPrimitive(text))
    }.toString()
}

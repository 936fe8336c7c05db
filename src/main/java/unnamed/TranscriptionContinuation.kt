/*
 * Holds three coroutine bodies selected by kind. Kind 0 drains an event channel and launches a
 * ChannelItemTask for each item, preferring a newer queued item over the one just received. Kinds
 * 1 and 2 open a streaming speech-to-text WebSocket to one of two providers. Each builds a request
 * URL from the RecognitionConfig and launches a sender task fed by the ShortArray audio channel,
 * sharing a CompletableDeferred for the socket with the socket listener. It then collects socket
 * messages into the producer scope and cancels the sender once that collection ends.
 * encodeAudioChunk packs 16-bit samples into a JSON text message.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.WebSocket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import kotlin.jvm.internal.Ref

/**
 * The four untyped fields are read per kind. For 0 they are the channel, item processor and two
 * state holders. For 1 they are the config, translation provider, provider config and audio
 * channel. For 2 they are the voice provider, config, provider config and audio channel.
 */
class TranscriptionContinuation(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    continuation: Continuation<Any?>?,
    val kind: Byte
) : SuspendBody(2, continuation), Function2<Any?, Any?, Any?> {
    var resumed = false
    /**
     * Holds the channel cursor for kind 0 and the sender job for kinds 1 and 2, restored when the
     * body resumes.
     */
    var saved: Any? = null
    /**
     * Scope given to create; kinds 1 and 2 clear it before collection starts since the resumed
     * pass does not need it.
     */
    var scope: Any? = null

    /**
     * Every kind builds a fresh instance through create and runs its first step at once; kinds 1
     * and 2 differ only in the field types create casts.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val coroutineScope = value as CoroutineScope
                return (create(continuation as Continuation<Any?>?, coroutineScope) as TranscriptionContinuation).invokeSuspend(Unit)
            }
            1 -> {
                val producerScope = value as ProducerScope<*>
                return (create(continuation as Continuation<Any?>?, producerScope) as TranscriptionContinuation).invokeSuspend(Unit)
            }
            else -> {
                val producerScope = value as ProducerScope<*>
                return (create(continuation as Continuation<Any?>?, producerScope) as TranscriptionContinuation).invokeSuspend(Unit)
            }
        }
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (kind.toInt()) {
            0 -> {
                val task = TranscriptionContinuation(first as EventChannel, second as ItemProcessor, third as StateHolder, fourth as StateHolder, continuation, 0)
                task.scope = value
                return task
            }
            1 -> {
                val task = TranscriptionContinuation(first as RecognitionConfig, second as TranslationProvider, third as ProviderConfig, fourth as ReceiveChannel<*>, continuation, 1)
                task.scope = value
                return task
            }
            else -> {
                val task = TranscriptionContinuation(first as VoiceProvider, second as RecognitionConfig, third as ProviderConfig, fourth as ReceiveChannel<*>, continuation, 2)
                task.scope = value
                return task
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val channel = first as EventChannel
                val resumed = this.resumed
                val iterator: ChannelCursor
                val coroutineScope: CoroutineScope
                var hasNext: Any?
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = this.saved as ChannelCursor
                    coroutineScope = this.scope as CoroutineScope
                    ResultChecks.throwOnFailure(result)
                    hasNext = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    coroutineScope = this.scope as CoroutineScope
                    iterator = channel.iterator()
                    this.scope = coroutineScope
                    this.saved = iterator
                    this.resumed = true
                    // May suspend; the resumed pass then receives the Boolean answer as result.
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val received = iterator.next()
                    // A newer queued item takes the place of the one just received
                    var latest: Any? = channel.tryReceive()
                    // A failed tryReceive counts as no newer item, so the item just received is
                    // used instead.
                    if (latest is ChannelFailure) {
                        latest = null
                    }
                    val item = latest ?: received
                    // Each item runs in its own child coroutine of the scope, so the loop goes on
                    // reading without waiting for processing.
                    coroutineScope.launch(block = ChannelItemTask(item, second as ItemProcessor, third as StateHolder, fourth as StateHolder, null, 2))
                    this.scope = coroutineScope
                    this.saved = iterator
                    this.resumed = true
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            1 -> {
                val client = second as TranslationProvider
                val options = first as RecognitionConfig
                val keyterms = options.keyterms
                val silenceMs = options.endpointingMs
                @Suppress("UNCHECKED_CAST") val producerScope = this.scope as ProducerScope<TranscriptEvent>?
                val resumed = this.resumed
                val senderJob: Job
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    senderJob = this.saved as Job
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    var model: String? = options.model
                    // Only model names starting with universal-streaming pass through; any other
                    // falls back to the multilingual streaming model.
                    if (!options.model.startsWith("universal-streaming")) {
                        model = null
                    }
                    val speechModel = model ?: "universal-streaming-multilingual"
                    // A base URL containing .eu. selects the EU streaming host; any other uses the
                    // default host.
                    val url = (if (client.config.baseUrl.contains(".eu.")) "https://streaming.eu.assemblyai.com"
                            else "https://streaming.assemblyai.com") + "/v3/ws"
                    val parser = url.toHttpUrl()
                    val query = parser.newBuilder()
                    query.addQueryParameter("sample_rate", 16000.toString())
                    query.addQueryParameter("encoding", "pcm_s16le")
                    query.addQueryParameter("format_turns", "true")
                    query.addQueryParameter("speech_model", speechModel)
                    // With endpointing 100 ms these give 160 and 800 (200 raised); with 3000 ms
                    // they give 2000 and 5000 (6000 capped).
                    query.addQueryParameter("min_end_of_turn_silence_when_confident", silenceMs.coerceIn(160L, 2000L).toString())
                    query.addQueryParameter("max_turn_silence", (silenceMs shl 1).coerceIn(800L, 5000L).toString())
                    if (!keyterms.isEmpty()) {
                        // At most 100 key terms are sent, together as one JSON array string
                        // parameter, e.g. ["alpha","beta"]; an empty list sends no parameter.
                        val limited = keyterms.take(100)
                        val list = ArrayList<JsonElement>(limited.size)
                        for (term in limited) {
                            list.add(JsonPrimitive(term))
                        }
                        query.addQueryParameter("keyterms_prompt", JsonArray(list).toString())
                    }
                    val requestUrl = query.build()
                    val builder = Request.Builder()
                    builder.url(requestUrl)
                    builder.addHeaders(client.authHeaders())
                    val request = builder.build()
                    // The same deferred goes to the sender task and the socket listener, and the
                    // holder below to the listener and the message collector, linking the three
                    // pieces around one socket.
                    val audioSignal = CompletableDeferred<WebSocket>()
                    val socketHolder = Ref.ObjectRef<Any?>()
                    // The sender is launched before the socket opens, as a child of the producer
                    // scope.
                    senderJob = producerScope!!.launch(block = AudioSendTask(audioSignal, fourth as ReceiveChannel<ShortArray>, null))
                    val events = FlowHandle(openWebSocket((third as ProviderConfig).client, request, client.providerName(), SocketListener(socketHolder, audioSignal, 0)))
                    val collector = DeepgramMessageHandler(producerScope, socketHolder, client, 1)
                    this.scope = null
                    this.saved = senderJob
                    this.resumed = true
                    // Suspends until the socket's message flow ends; after that, whether reached
                    // directly or on resume, the sender is cancelled.
                    if (events.collectLowered(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Stops the audio sender once no more socket messages will be collected.
                senderJob.cancel(null)
                return Unit
            }
            else -> {
                val options = second as RecognitionConfig
                val client = first as VoiceProvider
                @Suppress("UNCHECKED_CAST") val producerScope = this.scope as ProducerScope<TranscriptEvent>?
                val resumed = this.resumed
                val senderJob: Job
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    senderJob = this.saved as Job
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val model = options.model
                    // A blank model falls back to the default realtime id.
                    val modelId = if (model.isBlank()) "scribe_v2_realtime" else model
                    // Milliseconds become seconds clamped to 0.3–3.0, e.g. 200 gives 0.3, 1500
                    // gives 1.5 and 5000 gives 3.0.
                    val silenceSecs = (options.endpointingMs / 1000.0).coerceIn(0.3, 3.0).toString()
                    val params = arrayOf(
                        Pair("model_id", modelId),
                        Pair("audio_format", "pcm_16000"),
                        Pair("commit_strategy", "vad"),
                        Pair("vad_silence_threshold_secs", silenceSecs)
                    )
                    // buildUrl receives the path and fixed parameters; language and key terms are
                    // appended to its result.
                    val query = client.buildUrl("v1/speech-to-text/realtime", *params).newBuilder()
                    val language = options.language
                    if (language != null) {
                        query.addQueryParameter("language_code", language.languageCode)
                    }
                    // Up to 50 key terms are sent, each as its own repeated keyterms parameter,
                    // unlike kind 1's single JSON array.
                    val terms = options.keyterms.take(50).iterator()
                    while (terms.hasNext()) {
                        query.addQueryParameter("keyterms", terms.next() as String)
                    }
                    val requestUrl = query.build()
                    val builder = Request.Builder()
                    builder.url(requestUrl)
                    builder.addHeaders(client.authHeaders())
                    val request = builder.build()
                    val audioSignal = CompletableDeferred<WebSocket>()
                    val socketHolder = Ref.ObjectRef<Any?>()
                    // Only kind 2 has this signal, shared between the audio pump and the message
                    // collector.
                    val commitSignal = CompletableDeferred<Unit>()
                    senderJob = producerScope!!.launch(block = AudioPumpTask(audioSignal, fourth as ReceiveChannel<ShortArray>, commitSignal, null, 1))
                    val events = FlowHandle(openWebSocket((third as ProviderConfig).client, request, client.providerName(), SocketListener(socketHolder, audioSignal, 2)))
                    val collector = MessageHandler(producerScope, commitSignal, socketHolder, client)
                    this.scope = null
                    this.saved = senderJob
                    this.resumed = true
                    if (events.collectLowered(collector, this) === suspended) {
                        return suspended
                    }
                }
                // Same ending as kind 1: the sender is cancelled once collection finishes.
                senderJob.cancel(null)
                return Unit
            }
        }
    }

    companion object {
        // Builds an "input_audio_chunk" message with the samples as Base64 of 16-bit little-endian PCM
        @JvmStatic
        fun encodeAudioChunk(samples: ShortArray, commit: Boolean): String {
            // LinkedHashMap keeps insertion order, so the JSON fields come out in the order
            // written.
            val map = LinkedHashMap<String, JsonElement>()
            map["message_type"] = JsonPrimitive("input_audio_chunk")
            val encoder = Base64.getEncoder()
            // Two bytes per sample in little-endian order, e.g. 3 samples give 6 bytes; the short
            // view writes straight into the backing array read below.
            val buffer = ByteBuffer.allocate(samples.size shl 1).order(ByteOrder.LITTLE_ENDIAN)
            buffer.asShortBuffer().put(samples)
            val bytes = buffer.array()
            map["audio_base_64"] = JsonPrimitive(encoder.encodeToString(bytes))
            map["commit"] = JsonPrimitive(commit)
            // Fixed at 16000, matching the pcm_16000 audio format kind 2 requests.
            map["sample_rate"] = JsonPrimitive(16000)
            return JsonObject(map).toString()
        }
    }
}

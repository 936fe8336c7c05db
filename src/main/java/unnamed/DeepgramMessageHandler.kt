/*
 * Turns streamed messages and values into transcript events, state updates or downstream
 * emissions, with the behaviour picked by the variant byte. Variants 1 and 2 parse JSON text
 * messages into partial and final transcripts sent to a producer channel. Variant 0 recomputes a
 * Compose state from a flag, 3 drops leading values while a predicate holds, 4 feeds audio chunks
 * into a channel and starts a consumer once, 5 may replace samples with silence, and 6 updates a
 * shared transcript buffer before forwarding. The meaning of first, second and third depends on
 * the variant, so each branch casts them to the types it needs.
 */
package unnamed

import androidx.compose.runtime.MutableState
import email.sshah.kalibabel.data.AppSettings
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.WebSocket
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose behaviour is chosen by [variant]; [first], [second] and [third]
 * hold the values that the selected behaviour works on.
 */
class DeepgramMessageHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Byte
) : FlowCollector<Any> {

    /**
     * Builds variant 7, which falls to the else branch of emit. It stores the context, the
     * elements taken from ThreadContextState.elementsOf, and a ForwardingEmitter that wraps the
     * downstream collector.
     */
    constructor(downstream: FlowCollector<Any>, context: CoroutineContext) : this(
        context,
        ThreadContextState.elementsOf(context),
        ForwardingEmitter(downstream, null),
        7
    )

    /**
     * Only TextPart messages are handled, and all other parts are ignored. Variant 1 reads second
     * as a reference to a WebSocket and third as the provider. Every other variant reads second as
     * a Mutex and third as a StringBuilder that collects final segments.
     */
    suspend fun handleMessage(message: AudioPart) {
        // Variant 1 falls back to this empty value when a Turn message has no transcript field. In
        // the Results branch it is replaced only when an alternative transcript is found.
        var transcript = ""
        // The cast runs before the variant check, so first must be a ProducerScope for every
        // variant that reaches this method.
        @Suppress("UNCHECKED_CAST") val producer = this.first as ProducerScope<TranscriptEvent>
        when (this.variant.toInt()) {
            1 -> {
                val provider: BaseProvider = this.third as BaseProvider
                if (message !is TextPart) {
                    return
                }
                // Text that cannot be parsed is dropped silently instead of failing the stream.
                val node = runCatching { JsonParser.parse(message.text) }.getOrNull() as JsonElement? ?: return
                // Types not listed here fall through to the error-field check below.
                when (JsonParser.stringOrNull(node, "type")) {
                    "Error" -> throw ApiException(
                        400,
                        provider.providerName(),
                        JsonParser.stringOrNull(node, "error") ?: message.text.take(200)
                    )
                    "Turn" -> {
                        // Surrounding whitespace is trimmed, so a transcript of " hello " is sent
                        // as "hello".
                        val text = (JsonParser.stringOrNull(node, "transcript") ?: transcript).trim()
                        val endOfTurn = JsonParser.booleanOrNull(node, "end_of_turn") == true
                        val formatted = JsonParser.booleanOrNull(node, "turn_is_formatted") == true
                        // A turn counts as final only when both flags are true. For example,
                        // end_of_turn=true with turn_is_formatted=false still produces a
                        // PartialTranscript.
                        if (endOfTurn && formatted) {
                            if (text.isNotEmpty()) {
                                producer.channel.send(
                                    FinalTranscript(text, JsonParser.stringOrNull(node, "language_code"))
                                )
                            }
                        } else if (text.isNotEmpty()) {
                            producer.channel.send(PartialTranscript(text))
                        }
                    }
                    "Termination" -> ((this.second as Ref.ObjectRef<*>).element as WebSocket?)?.close(1000, null)
                }
                // This check runs after the type dispatch. Any message with an error field,
                // whatever its type, therefore ends handling with an ApiException carrying status
                // 400.
                val error: String? = JsonParser.stringOrNull(node, "error")
                if (error != null) {
                    throw ApiException(400, provider.providerName(), error)
                }
            }
            else -> {
                // The builder is shared state, so every read or write of it below happens while
                // the lock is held.
                val builder = this.third as StringBuilder
                val lock = this.second as Mutex
                if (message !is TextPart) {
                    return
                }
                // Unlike variant 1, only a JSON object is accepted here; any other parsed value is
                // ignored.
                val node = runCatching { JsonParser.parse(message.text) }.getOrNull() as? JsonObject
                    ?: return
                // UtteranceEnd flushes the buffered text. SpeechStarted and unknown types do
                // nothing.
                when (JsonParser.stringOrNull(node, "type")) {
                    "SpeechStarted" -> {
                        // nothing to do when speech starts
                    }
                    "UtteranceEnd" -> flushTranscript(lock, producer, builder)
                    "Results" -> {
                        // Reads the transcript field of the first object in channel.alternatives.
                        val alternative = JsonParser.stringOrNull(
                            JsonParser.firstObject(
                                JsonParser.arrayOrNull(JsonParser.objectOrNull(node, "channel"), "alternatives")
                            ),
                            "transcript"
                        )
                        if (alternative != null) {
                            transcript = alternative
                        }
                        val isFinal = JsonParser.booleanOrNull(node, "is_final") == true
                        // Interim results are never buffered. They are shown after the text that
                        // is already final: a buffer of " good" with interim "morning" gives the
                        // partial "good morning".
                        if (!isFinal) {
                            if (!transcript.isBlank()) {
                                // The lock is held only while copying the builder, so it is
                                // released before the suspending send.
                                lock.lock()
                                val buffered = try {
                                    builder.toString()
                                } finally {
                                    lock.unlock(null)
                                }
                                producer.channel.send(PartialTranscript((buffered + " " + transcript).trim()))
                            }
                            // This return keeps interim results from ever reaching the flush.
                            return
                        }
                        // Each final segment is appended with a leading space. The trim on
                        // partials removes that space again.
                        if (!transcript.isBlank()) {
                            lock.lock()
                            try {
                                builder.append(' ').append(transcript)
                            } finally {
                                lock.unlock(null)
                            }
                        }
                        // Final segments keep piling up until a result has speech_final or
                        // from_finalize set to true, or an UtteranceEnd arrives.
                        if (JsonParser.booleanOrNull(node, "speech_final") != true &&
                            JsonParser.booleanOrNull(node, "from_finalize") != true
                        ) {
                            return
                        }
                        flushTranscript(lock, producer, builder)
                    }
                }
            }
        }
    }

    override suspend fun emit(value: Any) {
        when (this.variant.toInt()) {
            0 -> {
                // Variant 0: when the flag is false, the target state becomes false and the stored
                // function is not called. When it is true, the function held in third's state is
                // applied to source.primary() and source.secondary.value.
                val enabled = value as Boolean
                val source = this.second as PairSource
                (this.first as MutableState<Any?>).value =
                    if (enabled) {
                        ((this.third as MutableState<Any?>).value as (Any?, Any?) -> Any?)
                            .invoke(source.primary(), source.secondary.value) as Boolean
                    } else {
                        false
                    }
            }
            // Variants 1 and 2 share this call; handleMessage itself tells variant 1 apart from
            // the others.
            1 -> handleMessage(value as AudioPart)
            2 -> handleMessage(value as AudioPart)
            // Variant 3 works as a drop-while. Once passed is set, the predicate is no longer
            // called. With the predicate "x < 3", the input 1, 2, 3, 1 emits 3, 1.
            3 -> {
                val downstream = this.second as FlowCollector<Any>
                val passed = this.first as Ref.BooleanRef
                if (passed.element) {
                    downstream.emit(value)
                    return
                }
                // values are skipped while the predicate holds
                if ((this.third as suspend (Any?) -> Any?).invoke(value) as Boolean) {
                    return
                }
                passed.element = true
                downstream.emit(value)
            }
            // Variant 4: trySend does not suspend, and only a closed channel raises here.
            4 -> {
                val bytes = value as ByteArray
                val channel = this.first as SendChannel<ByteArray>
                if (channel.trySend(bytes).isClosed) {
                    throw ClosedSendChannelException("Audio channel closed")
                }
                val started = this.second as Ref.BooleanRef
                // The started flag makes the consumer lambda run once, with the channel, after the
                // first chunk has been offered.
                if (!started.element) {
                    started.element = true
                    (this.third as suspend (Any?) -> Any?).invoke(channel)
                }
            }
            // Variant 5: ShortArray(samples.size) is zero-filled and keeps the same sample count,
            // so downstream sees arrays of unchanged length.
            5 -> {
                val downstream = this.first as FlowCollector<Any>
                val samples = value as ShortArray
                // silence is sent instead of the samples while input is muted
                val output = if ((this.second as AppSettings).pauseMicWhileSpeaking &&
                    (this.third as PlaybackQueue).current.value != null
                ) ShortArray(samples.size) else samples
                downstream.emit(output)
            }
            // Variant 6 updates the buffer under its monitor, then forwards every event to the
            // producer channel, including events of other types.
            6 -> {
                val event = value as TranscriptEvent
                if (event is PartialTranscript) {
                    val state = this.first as TranscriptBuffer
                    val text = event.text
                    synchronized(state) {
                        // A blank partial never overwrites the last non-blank partial.
                        if (!text.isBlank()) {
                            state.partialText = text
                        }
                    }
                } else if (event is FinalTranscript) {
                    val state = this.first as TranscriptBuffer
                    val markFinal = (this.second as StreamOptions).markFinal
                    synchronized(state) {
                        // A final event with pending entries only clears them. finalized becomes
                        // true only when pending is empty and markFinal is set. partialText is
                        // cleared in both cases.
                        if (!state.pending.isEmpty()) {
                            state.pending.clear()
                        } else if (markFinal) {
                            state.finalized = true
                        }
                        state.partialText = null
                    }
                }
                (this.third as ProducerScope<TranscriptEvent>).channel.send(event)
            }
            else -> UndispatchedContext.run(
                this.first as CoroutineContext,
                value,
                this.second,
                this.third as ForwardingEmitter
            )
        }
    }
}

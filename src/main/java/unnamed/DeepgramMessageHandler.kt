package unnamed

import email.sshah.kalibabel.data.AppSettings
import kotlin.coroutines.CoroutineContext

/**
 * Collector whose behaviour is chosen by [variant]; [first], [second] and [third]
 * hold the values that the selected behaviour works on.
 */
class DeepgramMessageHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Byte
) : FlowCollectorScope {

    /**
     * Variant 7 falls to the else branch of invoke, which hands each value to
     * UndispatchedContext.run with this context, its thread-context elements and a
     * ForwardingEmitter around downstream.
     */
    constructor(downstream: FlowCollectorScope, context: CoroutineContext) : this(
        context,
        ThreadContextState.elementsOf(context),
        ForwardingEmitter(downstream, null),
        7
    )

    /**
     * Used by variants 1 and 2. Non-text parts and text that fails to parse are dropped without
     * error.
     */
    suspend fun handleMessage(message: AudioPart) {
        // Stays empty unless a message supplies a transcript, so a message without one sends
        // nothing.
        var transcript = ""
        val producer = this.first as TranscriptProducer
        when (this.variant.toInt()) {
            1 -> {
                val provider: BaseProvider = this.third as StreamingProvider
                if (message !is TextPart) {
                    return
                }
                val node = runCatching { StringUtils.json.parse(message.text) }.getOrNull() as JsonNode? ?: return
                // "Termination" closes the socket held in the cell, if any, with close code 1000,
                // the normal WebSocket closure.
                when (StringUtils.stringOrNull(node, "type")) {
                    "Error" -> throw ApiException(
                        400,
                        provider.displayName(),
                        StringUtils.stringOrNull(node, "error") ?: message.text.take(200)
                    )
                    "Turn" -> {
                        val text = (StringUtils.stringOrNull(node, "transcript") ?: transcript).trim()
                        val endOfTurn = StringUtils.booleanOrNull(node, "end_of_turn") == true
                        val formatted = StringUtils.booleanOrNull(node, "turn_is_formatted") == true
                        // Only a turn that is both ended and formatted is final. For example,
                        // end_of_turn true with turn_is_formatted false is still sent as a
                        // partial.
                        if (endOfTurn && formatted) {
                            if (text.isNotEmpty()) {
                                producer.channel.send(
                                    FinalTranscript(text, StringUtils.stringOrNull(node, "language_code"))
                                )
                            }
                        } else if (text.isNotEmpty()) {
                            producer.channel.send(PartialTranscript(text))
                        }
                    }
                    "Termination" -> ((this.second as ObjectCell).value as SocketConnection?)?.close(null, 1000)
                }
                // An "error" field throws even when the type is not "Error", so errors in Turn or
                // unknown messages still fail the stream.
                val error: String? = StringUtils.stringOrNull(node, "error")
                if (error != null) {
                    throw ApiException(400, provider.displayName(), error)
                }
            }
            else -> {
                val builder = this.third as StringBuilder
                val lock = this.second as AsyncLock
                if (message !is TextPart) {
                    return
                }
                // JSON that parses but is not an object is dropped here.
                val node = runCatching { StringUtils.json.parse(message.text) }.getOrNull() as? JsonObjectNode
                    ?: return
                when (StringUtils.stringOrNull(node, "type")) {
                    "SpeechStarted" -> {
                        // nothing to do when speech starts
                    }
                    "UtteranceEnd" -> DeepgramTranscripts.flush(lock, producer, builder)
                    "Results" -> {
                        // Reads channel.alternatives[0].transcript. Any missing level yields null,
                        // and the transcript stays empty.
                        val alternative = StringUtils.stringOrNull(
                            StringUtils.firstOrNull(
                                StringUtils.arrayOrNull(StringUtils.objectOrNull(node, "channel"), "alternatives")
                            ),
                            "transcript"
                        )
                        if (alternative != null) {
                            transcript = alternative
                        }
                        val isFinal = StringUtils.booleanOrNull(node, "is_final") == true
                        if (!isFinal) {
                            // A partial shows the buffered finals followed by the interim text.
                            // For example, buffer " hello" and interim "wor" give "hello wor"
                            // after trim.
                            if (!transcript.isBlank()) {
                                lock.lock()
                                // The lock is held only to copy the buffer and is released before
                                // the suspending send.
                                val buffered = try {
                                    builder.toString()
                                } finally {
                                    lock.unlock(null)
                                }
                                producer.channel.send(PartialTranscript((buffered + " " + transcript).trim()))
                            }
                            return
                        }
                        // Final segments accumulate with a leading space. Blank ones are not
                        // appended.
                        if (!transcript.isBlank()) {
                            lock.lock()
                            try {
                                builder.append(' ').append(transcript)
                            } finally {
                                lock.unlock(null)
                            }
                        }
                        // Finals stay buffered until speech_final or from_finalize is set, or an
                        // UtteranceEnd arrives.
                        if (StringUtils.booleanOrNull(node, "speech_final") != true &&
                            StringUtils.booleanOrNull(node, "from_finalize") != true
                        ) {
                            return
                        }
                        DeepgramTranscripts.flush(lock, producer, builder)
                    }
                }
            }
        }
    }

    override suspend fun invoke(value: Any?) {
        when (this.variant.toInt()) {
            // When disabled, the flag is forced to false without calling the combining function.
            0 -> {
                val enabled = value as Boolean
                val source = this.second as PairSource
                (this.first as MutableValue).value =
                    if (enabled) {
                        ((this.third as ValueHolder).value as (Any?, Any?) -> Any?)
                            .invoke(source.primary(), source.secondary.value) as Boolean
                    } else {
                        false
                    }
            }
            1 -> handleMessage(value as AudioPart)
            2 -> handleMessage(value as AudioPart)
            // Drop-while: values are skipped until the predicate first fails. After that, every
            // value passes without testing again.
            3 -> {
                val downstream = this.second as FlowCollectorScope
                val passed = this.first as BooleanCell
                if (passed.value) {
                    downstream.invoke(value)
                    return
                }
                // values are skipped while the predicate holds
                if ((this.third as DropPredicate).test(value) as Boolean) {
                    return
                }
                passed.value = true
                downstream.invoke(value)
            }
            4 -> {
                val bytes = value as ByteArray
                val channel: ByteSink = this.first as AudioByteChannel
                // A closed channel fails the collection instead of losing audio silently.
                if (channel.offer(bytes) is ClosedSend) {
                    throw SinkClosedException()
                }
                // The flag is set before the call, so the starter runs once, with the channel, on
                // the first accepted chunk.
                val started = this.second as BooleanCell
                if (!started.value) {
                    started.value = true
                    (this.third as suspend (Any?) -> Any?).invoke(channel)
                }
            }
            // Muting sends zeros of the same length only while a target is active, so frame sizes
            // never change.
            5 -> {
                val downstream = this.first as FlowCollectorScope
                val samples = value as ShortArray
                // silence is sent instead of the samples while input is muted
                val output = if ((this.second as AppSettings).muteInput &&
                    (this.third as SessionController).state.activeTarget.value != null
                ) ShortArray(samples.size) else samples
                downstream.invoke(output)
            }
            6 -> {
                // Every event is forwarded after the shared state is updated under its lock.
                val event = value as TranscriptEvent
                if (event is PartialTranscript) {
                    val state = this.first as TranscriptState
                    val text = event.text
                    synchronized(state) {
                        // A blank partial keeps the previous partial text.
                        if (!text.isBlank()) {
                            state.partialText = text
                        }
                    }
                } else if (event is FinalTranscript) {
                    val state = this.first as TranscriptState
                    val markFinal = (this.second as StreamOptions).markFinal
                    synchronized(state) {
                        // If there are pending entries, a final clears them. Only when none are
                        // pending does markFinal set finalized. Either way the partial is reset.
                        if (!state.pending.isEmpty()) {
                            state.pending.clear()
                        } else if (markFinal) {
                            state.finalized = true
                        }
                        state.partialText = null
                    }
                }
                (this.third as TranscriptProducer).channel.send(event)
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

/*
 * Routes each emitted value by kind. Kind 0 restarts a forwarding child job for each value, after
 * cancelling and joining the previous one. Kind 1 starts or stops a session from a Boolean. Kind 2
 * adjusts three counters from events and publishes the state model when a derived flag flips. Any
 * other kind, including the 3 set by the four-argument constructor, parses text parts as JSON
 * transcript messages. The four fields are untyped and cast inside each branch, so the constructor
 * arguments must match what the chosen kind expects.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import okhttp3.WebSocket
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Shared collector body; [kind] selects which of the merged behaviours runs.
class MessageHandler : FlowCollector<Any?> {
    val kind: Byte

    val holder: Any?

    val collector: Any?

    val config: Any?

    val endpoint: Any?

    constructor(collector: ProducerScope<TranscriptEvent>, config: CompletableDeferred<Unit>, holder: Ref.ObjectRef<Any?>, endpoint: VoiceProvider) {
        // Kind 3 reaches the else branch of emit, so this constructor always builds a transcript
        // handler.
        this.kind = 3
        this.collector = collector
        this.config = config
        this.holder = holder
        this.endpoint = endpoint
    }

    /**
     * Callers must pass objects whose types match the casts in the emit branch for kind, otherwise
     * a ClassCastException is thrown.
     */
    constructor(holder: Any?, collector: Any?, config: Any?, endpoint: Any?, kind: Byte) {
        this.kind = kind
        this.holder = holder
        this.collector = collector
        this.config = config
        this.endpoint = endpoint
    }

    suspend fun handleMessage(part: AudioPart) {
        if (part !is TextPart) return
        // Text that fails to parse makes the method return with no effect.
        val root = (try { JsonFields.json.parseToJsonElement(part.text) } catch (e: Throwable) { null }) as JsonObject? ?: return
        val type = JsonParser.stringOrNull(root, "message_type")
        when (type) {
            "session_started" -> {}
            "partial_transcript" -> {
                // A missing or blank partial text is dropped instead of being sent as an empty
                // event.
                val text = JsonParser.stringOrNull(root, "text")?.takeIf { it.isNotBlank() } ?: return
                (collector as ProducerScope<TranscriptEvent>).send(PartialTranscript(text))
            }
            "committed_transcript", "committed_transcript_with_timestamps" -> {
                // Committed text is trimmed. An empty result sends nothing but still reaches the
                // close check below.
                val text = (JsonParser.stringOrNull(root, "text") ?: "").trim()
                if (text.isNotEmpty()) {
                    (collector as ProducerScope<TranscriptEvent>).send(
                        FinalTranscript(
                            text = text,
                            language = JsonParser.stringOrNull(root, "language_code"),
                        ),
                    )
                }
                // Once config is completed, each committed transcript closes the socket in holder
                // with normal-closure code 1000.
                if ((config as CompletableDeferred<*>).isCompleted) ((holder as Ref.ObjectRef<*>).element as WebSocket?)?.close(1000, null)
            }
            "warning" -> Log.w("ElevenLabs", "Scribe realtime warning: ${JsonParser.stringOrNull(root, "warning")}")
            else -> {
                // Error text comes from a string field named error, or from error.message when
                // error is an object. For example, {"error":{"message":"bad"}} gives bad.
                val errorText = JsonParser.stringOrNull(root, "error")
                    ?: JsonParser.stringOrNull(JsonParser.objectOrNull(root, "error"), "message")
                // A message counts as an error if error text was found or its type starts with
                // error. Other unknown types are ignored.
                val isError = errorText != null || type?.startsWith("error") == true
                if (isError) {
                    // Before config completes, the error is thrown as ApiException with status
                    // 400, and its message falls back to the first 200 characters of the raw text.
                    // After completion the error only closes the socket.
                    if (!(config as CompletableDeferred<*>).isCompleted) {
                        throw ApiException(
                            statusCode = 400,
                            provider = (endpoint as VoiceProvider).providerName(),
                            message = "${type ?: "error"}: ${errorText ?: part.text.take(200)}",
                        )
                    }
                    ((holder as Ref.ObjectRef<*>).element as WebSocket?)?.close(1000, null)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (this.kind.toInt()) {
            0 -> {
                // Holder keeps the running child job between emissions.
                val holder = this.holder as Ref.ObjectRef<Any?>
                // Stop the previous child before launching one for the new value.
                (holder.element as Job?)?.let { previous ->
                    previous.cancel(CancellationException("Child of the scoped flow was cancelled"))
                    // Joining waits until the old child has fully finished, so two children never
                    // forward at the same time.
                    previous.join()
                }
                val source = this.config as StreamSource
                val job = (this.collector as CoroutineScope).launch(
                    block = ForwardBlock(config = source, holder = this.endpoint as FlowCollector<Any?>, frame = value),
                )
                holder.element = job
            }
            1 -> {
                // The session starts only when the value is true and the session is still active.
                // Every other case stops it.
                val active = value as Boolean
                val source = this.config as SessionSource
                val session = this.holder as Session
                if (active && session.active) {
                    SessionController.start(
                        provider = this.collector as SessionScope,
                        session = session,
                        inFlight = source.awaitIdle(),
                        delegate = this.endpoint as SessionBlock,
                        audioMode = source.audioMode,
                    )
                } else {
                    SessionController.stop(session)
                }
            }
            2 -> {
                val event = value as Event
                val opensCounter = this.config as Counter
                val used = this.collector as Counter
                val target = this.holder as Counter
                // Each event moves exactly one counter. A cancellation decrements the same counter
                // as a removal.
                when (event) {
                    is ActiveAdded -> target.count++
                    is ActiveRemoved -> target.count--
                    is ActiveCancelled -> target.count--
                    is CollectorAdded -> used.count++
                    is CollectorRemoved -> used.count--
                    is ConfigAdded -> opensCounter.count++
                    is ConfigRemoved -> opensCounter.count--
                }
                // For example, two ActiveAdded events followed by one ActiveRemoved leave target
                // at 1, so holderActive stays true.
                val holderActive = target.count > 0
                val collectorActive = used.count > 0
                val configActive = opensCounter.count > 0
                val current = this.endpoint as StateModel
                var changed = false
                if (current.holderActive != holderActive) {
                    current.holderActive = holderActive
                    changed = true
                }
                if (current.collectorActive != collectorActive) {
                    current.collectorActive = collectorActive
                    changed = true
                }
                if (current.configActive != configActive) {
                    current.configActive = configActive
                    changed = true
                }
                // Publishing only on change skips events that move a count without crossing zero.
                if (changed) StateNotifier.publish(current)
            }
            else -> {
                // Every kind other than 0, 1 and 2 treats the value as an AudioPart.
                handleMessage(value as AudioPart)
            }
        }
    }
}

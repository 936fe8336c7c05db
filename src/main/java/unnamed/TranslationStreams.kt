/*
 * Turns a provider's streamed HTTP response into a flow of reply text. sseEvents groups
 * server-sent-event lines into ResponseEvent values, each tagged with the latest event name. The
 * transform classes collect those events through a ResponseStreamEmitter and forward only the
 * reply text to their own collector. An error event or error object found mid-stream ends
 * collection by throwing from streamError. ResponseLambda's Ollama branch skips sseEvents, because
 * its upstream already yields parsed JSON elements.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.Continuation

/** Groups SSE lines into events: "event:" names the next "data:" payloads, a blank line resets it. */
internal fun sseEvents(lines: Flow<Any>): Flow<Any> = flow {
    // The name outlives single lines until a blank line ends the event, so several data lines
    // after one event line share that name; data lines before any event line get null.
    var type: String? = null
    lines.collect { raw ->
        val line = raw as String
        when {
            line.isBlank() -> type = null
            // substringAfter splits at the first colon only, so "event: a:b" gives " a:b" and trim
            // leaves "a:b".
            line.startsWith("event:") -> type = line.substringAfter(':').trim()
            // The payload is not trimmed, so a space after "data:" stays in it; lines matching
            // neither prefix, such as comments starting with ':' or "id:" lines, are dropped.
            line.startsWith("data:") -> emit(ResponseEvent(type, line.substringAfter(':')))
        }
    }
}

/** Throws the error a stream reports in one of its events. */
internal fun streamError(json: JsonElement, providerName: String): Nothing {
    // errorText's message is used when it returns one; otherwise the whole JSON becomes the
    // reason, so the message is never empty.
    val message = errorText(json) ?: json.toString()
    // Every stream error is raised with code 500 and the provider's name in front of the message.
    throw ApiException(500, providerName, "$providerName – $message")
}

/** Tag 0: the text deltas of an Anthropic Messages stream. */
class ResponseTransform(
    private val lines: ProducerWrapper,
    completion: Continuation<*>?,
    private val providerName: String,
    private val tag: Byte,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        sseEvents(lines).collect(ResponseStreamEmitter({ value ->
            val (type, json) = value as Pair<*, *>
            json as JsonElement
            // A named SSE event decides by its name; an unnamed one falls back to the JSON's own
            // "type" field. Any other event type is ignored.
            when (type ?: JsonParser.stringOrNull(json, "type")) {
                "content_block_delta" -> JsonParser.stringOrNull(JsonParser.objectOrNull(json, "delta"), "text")
                    ?.let { collector.emit(it) }
                "error" -> streamError(json, providerName)
            }
        }, 4))
    }
}

/** Tag 1: the content deltas of an OpenAI-compatible chat completions stream. */
class ChunkLambda(
    private val lines: ProducerWrapper,
    completion: Continuation<*>?,
    private val providerName: String,
    private val tag: Byte,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        sseEvents(lines).collect(ResponseStreamEmitter({ value ->
            val json = (value as Pair<*, *>).second as JsonElement
            // A top-level error object aborts the stream before any delta in that chunk is read.
            if (JsonParser.objectOrNull(json, "error") != null) streamError(json, providerName)
            // Only the first element of "choices" is read.
            val delta = JsonParser.objectOrNull(JsonParser.firstObject(JsonParser.arrayOrNull(json, "choices")), "delta")
            // Empty content strings are skipped, so collectors never receive empty pieces.
            JsonParser.stringOrNull(delta, "content")?.let { if (it.isNotEmpty()) collector.emit(it) }
        }, 4))
    }
}

/**
 * The text of a streamed reply: tag 5 a Cohere chat stream, tag 11 a Gemini stream (through
 * [InlineDataDecoder]), tag 17 Ollama's NDJSON, whose lines arrive already parsed. Tag 12 is the
 * audio of a Gemini speech stream, decoded from its inline data.
 */
class ResponseLambda(
    private val upstream: ProducerWrapper,
    completion: Continuation<*>?,
    private val owner: Any,
    private val tag: Byte,
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Any tag other than 5, 11 and 12 is handled as Ollama, so owner must then be an
        // OllamaProvider or the cast throws.
        when (tag.toInt()) {
            5 -> {
                val providerName = (owner as BaseProvider).providerName()
                sseEvents(upstream).collect(ResponseStreamEmitter({ value ->
                    val (type, json) = value as Pair<*, *>
                    json as JsonElement
                    // Cohere's text sits at delta.message.content.text of a content-delta event.
                    when (type ?: JsonParser.stringOrNull(json, "type")) {
                        "content-delta" -> JsonParser.stringOrNull(
                            JsonParser.objectOrNull(JsonParser.objectOrNull(JsonParser.objectOrNull(json, "delta"), "message"), "content"),
                            "text",
                        )?.let { collector.emit(it) }
                        "error" -> streamError(json, providerName)
                    }
                }, 4))
            }
            11 -> sseEvents(upstream).collect(
                ResponseStreamEmitter(InlineDataDecoder(collector as FlowCollector<Any>, owner as ApiClient), 4)
            )
            // The same client and collector are passed in reverse order, which selects
            // InlineDataDecoder's other constructor.
            12 -> sseEvents(upstream).collect(
                ResponseStreamEmitter(InlineDataDecoder(owner as ApiClient, collector as FlowCollector<Any>), 4)
            )
            else -> {
                val providerName = (owner as OllamaProvider).providerName()
                // These elements are already parsed, so they are collected directly rather than
                // through sseEvents.
                upstream.collect { json ->
                    json as JsonElement
                    // A non-object element skips the error check and falls through to the content
                    // lookup.
                    if ((json as? kotlinx.serialization.json.JsonObject)?.containsKey("error") == true) {
                        streamError(json, providerName)
                    }
                    JsonParser.stringOrNull(JsonParser.objectOrNull(json, "message"), "content")
                        ?.let { if (it.isNotEmpty()) collector.emit(it) }
                }
            }
        }
    }
}

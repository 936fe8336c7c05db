/*
 * Converts stream values according to a stage fixed at construction. Most stages wrap a String in
 * TextChunk. Stage 4 turns events into pairs of type and parsed JSON, stage 5 drops blank strings,
 * and stage 6 parses a string into JSON. A value of the wrong type fails the cast.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ResponseStreamEmitter(
    private val next: FlowCollector<Any>,
    private val stage: Byte
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Stages 0 to 3, 7 and any other value all behave identically.
        when (stage.toInt()) {
            0 -> {
                val text = value as String
                next.emit(TextChunk(text))
            }

            1 -> {
                val text = value as String
                next.emit(TextChunk(text))
            }

            2 -> {
                val text = value as String
                next.emit(TextChunk(text))
            }

            3 -> {
                val text = value as String
                next.emit(TextChunk(text))
            }

            4 -> {
                val event = value as ResponseEvent
                // Trimming happens before the checks, so whitespace-only data counts as empty.
                val payload = event.data.trim().toString()
                // Empty payloads and the DONE marker end handling of this event without emitting
                // anything.
                if (payload.isEmpty() || payload == "[DONE]") return
                // Payloads that fail to parse are skipped
                val node = runCatching { JsonParser.parse(payload) }.getOrNull()
                if (node != null) {
                    // Emits a Pair of the event type and the parsed node.
                    next.emit(event.type to node)
                }
            }

            5 -> {
                val text = value as String
                if (!text.isBlank()) {
                    // Forwards the original string, not a trimmed copy.
                    next.emit(value)
                }
            }

            6 -> {
                val text = value as String
                // Unlike stage 4, a parse failure here is not caught and propagates out of emit.
                next.emit(JsonParser.parse(text))
            }

            7 -> {
                val text = value as String
                next.emit(TextChunk(text))
            }
            else -> {
                val text = value as String
                next.emit(TextChunk(text))
            }
        }
    }
}

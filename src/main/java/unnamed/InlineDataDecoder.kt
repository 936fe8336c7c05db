/*
 * Receives pairs whose second element is a JSON response, passes that response to
 * processor.checkBlocked, then forwards a result to the next collector. The constructor's argument
 * order fixes the mode. Mode 0 forwards the text from ApiClient.geminiText, and mode 1 forwards
 * each inline data payload as decoded bytes.
 */
package unnamed

import android.util.Base64
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement

// Mode 0 forwards the extracted text, mode 1 forwards decoded inline data
internal class InlineDataDecoder : FlowCollector<Any> {
    private val mode: Byte
    private val processor: ApiClient
    private val next: FlowCollector<Any>

    /**
     * Putting processor first selects mode 1, the decoding path.
     */
    constructor(processor: ApiClient, next: FlowCollector<Any>) {
        mode = 1
        this.processor = processor
        this.next = next
    }

    /**
     * Putting next first selects mode 0, the text path.
     */
    constructor(next: FlowCollector<Any>, processor: ApiClient) {
        mode = 0
        this.processor = processor
        this.next = next
    }

    suspend fun decodeInlineData(value: Pair<*, *>) {
        val response = value.second as JsonElement
        processor.checkBlocked(response)
        // Reads the keys candidates, then its first object, then content, then parts, and loops
        // over the objects that JsonParser.objects returns.
        val parts = JsonParser.objects(JsonParser.arrayOrNull(JsonParser.objectOrNull(JsonParser.firstObject(JsonParser.arrayOrNull(response, "candidates")), "content"), "parts"))
        for (part in parts) {
            val data = JsonParser.stringOrNull(JsonParser.objectOrNull(part, "inlineData"), "data")
            if (data != null) {
                // Each part with an inlineData.data string is emitted as its own byte array, in
                // part order, so one response can yield several emissions. Malformed Base64 makes
                // Base64.decode throw.
                next.emit(Base64.decode(data, Base64.DEFAULT))
            }
        }
    }

    override suspend fun emit(value: Any) {
        when (mode.toInt()) {
            0 -> {
                val response = (value as Pair<*, *>).second as JsonElement
                processor.checkBlocked(response)
                val text = ApiClient.geminiText(response)
                // Empty text is dropped, so a response without text emits nothing.
                if (text.length > 0) {
                    next.emit(text)
                }
            }

            else -> decodeInlineData(value as Pair<*, *>)
        }
    }
}

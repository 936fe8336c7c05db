// Stand-in for the cloud providers' servers: one local HTTP/WebSocket server that answers each provider protocol, computed from the request.
package standin

import java.io.Closeable
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * The path's first segment names the protocol family (openai, anthropic, gemini, cohere, ollama, deepl,
 * deepgram, assemblyai, elevenlabs, cartesia); the rest is the provider's own path.
 */
class ProviderServer : Closeable {
    val server = MockWebServer()
    val requests = CopyOnWriteArrayList<Received>()
    val socketMessages = CopyOnWriteArrayList<SocketMessage>()

    /** Families that accept a request without a key (a local Ollama has none). */
    val keyOptional: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { add("ollama") }
    @Volatile var badKey = "bad-key"
    /** RMS (of 32767) from which a 100 ms frame counts as voiced. */
    @Volatile var silenceRms = 500.0
    /** Most entries in one page of a paged voice list. */
    @Volatile var pageLimit = 4
    /** Requests a family accepts before it answers 429, per family. */
    val rateLimits = ConcurrentHashMap<String, Int>()
    /** Pause between streamed chunks. */
    @Volatile var chunkDelayMs = 0L

    /** Counters of what was served: "deepl.characters" (translated), "elevenlabs.characters" (spoken). */
    val usage = ConcurrentHashMap<String, AtomicLong>()
    internal val seq = AtomicInteger()
    private val drops = CopyOnWriteArrayList<Pair<String?, Int>>()
    private val families = mapOf(
        "openai" to OpenAiFamily(this), "anthropic" to AnthropicFamily(this), "gemini" to GeminiFamily(this),
        "cohere" to CohereFamily(this), "ollama" to OllamaFamily(this), "deepl" to DeepLFamily(this),
        "deepgram" to DeepgramFamily(this), "assemblyai" to AssemblyAiFamily(this),
        "elevenlabs" to ElevenLabsFamily(this), "cartesia" to CartesiaFamily(this),
    )

    class Received(val method: String, val family: String, val path: String, val url: HttpUrl, val headers: Headers, val body: ByteArray) {
        val text get() = String(body)
        override fun toString() = "$method $url"
    }

    class SocketMessage(val path: String, val text: String?, val bytes: ByteString?) {
        override fun toString() = "$path ${text ?: "<${bytes?.size} bytes>"}"
    }

    fun start(port: Int = 0): ProviderServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    val port get() = server.port

    fun url(family: String) = "http://127.0.0.1:${server.port}/$family"

    /**
     * The next WebSocket opened (of [family], or any) is cut without a close frame once the server has sent
     * [messages] messages, at the next client message (at the first one for 0).
     */
    fun dropNextSocketAfter(messages: Int, family: String? = null) {
        drops += family to messages
    }

    internal fun takeDrop(family: String): Int? {
        val d = drops.firstOrNull { it.first == null || it.first == family } ?: return null
        drops.remove(d)
        return d.second
    }

    fun count(key: String, n: Long = 1) = usage.getOrPut(key) { AtomicLong() }.addAndGet(n)
    fun used(key: String) = usage[key]?.get() ?: 0L

    override fun close() = server.shutdown()

    private fun handle(r: RecordedRequest): MockResponse {
        val url = r.requestUrl ?: return MockResponse().setResponseCode(400)
        val family = url.pathSegments.first()
        val path = "/" + url.pathSegments.drop(1).joinToString("/")
        val call = Call(r.method ?: "GET", family, path, url, r.headers, r.body.snapshot().toByteArray())
        requests += Received(call.method, family, path, url, r.headers, call.body)
        val f = families[family] ?: return MockResponse().setResponseCode(404).setBody("unknown protocol family '$family'")
        if (path.startsWith("/preview/")) {
            val voice = path.substringAfterLast('/').substringBefore('.')
            // A preview is the voice id itself played as tones in 24 kHz WAV, not a recording of
            // the voice, and it is answered before any key or rate-limit check.
            return audio("audio/wav", Audio.wav(Audio.speak(voice, 24000, voice), 24000))
        }
        val key = f.key(call)
        // Every non-blank key except badKey is accepted, whereas the real services accept only
        // keys issued to an account.
        if (key == badKey || (key.isNullOrBlank() && family !in keyOptional)) return f.error(401, "invalid or missing API key", "invalid_api_key")
        // The count includes every request the family ever received, rejected ones and this one
        // too, and it never resets. With a limit of 2, the third and all later requests get 429,
        // whereas real providers count within a time window.
        rateLimits[family]?.let { limit ->
            if (requests.count { it.family == family } > limit) return f.error(429, "Rate limit reached for requests", "rate_limit_exceeded")
        }
        return try {
            f.handle(call) ?: f.error(404, "no such path: ${call.method} $path", "not_found")
        } catch (e: Reject) {
            f.error(e.status, e.message ?: "bad request", e.code)
        } catch (e: Exception) {
            f.error(if (e is NumberFormatException) 400 else 500, "stand-in server could not answer: $e", "server_error")
        }
    }
}

class Reject(val status: Int, message: String, val code: String = "invalid_request") : Exception(message)

class Call(val method: String, val family: String, val path: String, val url: HttpUrl, val headers: Headers, val body: ByteArray) {
    val json: JsonElement by lazy {
        try { Json.parseToJsonElement(String(body)) } catch (e: Exception) { throw Reject(400, "body is not JSON: ${e.message}") }
    }

    fun q(name: String) = url.queryParameter(name)
    fun header(name: String) = headers[name]
    fun bearer(scheme: String = "Bearer") = headers["Authorization"]?.takeIf { it.startsWith("$scheme ") }?.substring(scheme.length + 1)
    fun `is`(m: String, p: String) = method == m && path == p

    class Part(val name: String?, val filename: String?, val bytes: ByteArray) {
        val text get() = String(bytes)
    }

    val parts: List<Part> by lazy {
        val boundary = headers["Content-Type"]?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: throw Reject(400, "expected a multipart/form-data body")
        String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).filter { it.startsWith("\r\n") }.map { raw ->
            val head = raw.substring(2).substringBefore("\r\n\r\n")
            val content = raw.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            fun attr(a: String) = Regex("$a=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            Part(attr("name"), attr("filename"), content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    fun field(name: String) = parts.firstOrNull { it.name == name && it.filename == null }?.text
    fun file() = parts.firstOrNull { it.filename != null } ?: throw Reject(400, "no file part in the upload")
}

/** One protocol family: where its key is, how its errors look, and its endpoints. */
abstract class Family(val srv: ProviderServer) {
    abstract fun key(c: Call): String?
    abstract fun errorBody(status: Int, message: String, code: String): JsonElement
    abstract fun handle(c: Call): MockResponse?

    fun error(status: Int, message: String, code: String) = json(errorBody(status, message, code), status)

    fun base(c: Call) = "http://${c.header("Host") ?: "${c.url.host}:${c.url.port}"}/${c.family}"
}

internal fun js(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to js(it.value) })
    is Iterable<*> -> JsonArray(v.map { js(it) })
    is Array<*> -> JsonArray(v.map { js(it) })
    else -> JsonPrimitive(v.toString())
}

internal fun jo(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to js(it.second) })

internal fun JsonElement?.o(k: String) = (this as? JsonObject)?.get(k) as? JsonObject
internal fun JsonElement?.a(k: String): List<JsonElement> = ((this as? JsonObject)?.get(k) as? JsonArray) ?: emptyList()
internal fun JsonElement?.s(k: String) = ((this as? JsonObject)?.get(k) as? JsonPrimitive)?.contentOrNull
internal fun JsonElement?.n(k: String) = s(k)?.toDoubleOrNull()
internal fun JsonElement?.has(k: String) = (this as? JsonObject)?.containsKey(k) == true

/** Text of a chat message's content: a string, or an array of text blocks. */
internal fun JsonElement?.content(k: String = "content"): String? = when (val v = (this as? JsonObject)?.get(k)) {
    is JsonPrimitive -> v.contentOrNull
    is JsonArray -> v.mapNotNull { it.s("text") }.joinToString("")
    else -> null
}

internal fun json(body: JsonElement, status: Int = 200) =
    MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body.toString())

internal fun now() = System.currentTimeMillis() / 1000

/** A body sent in HTTP chunks, one per part. */
internal fun ProviderServer.chunked(contentType: String, parts: List<ByteArray>): MockResponse {
    val buf = Buffer()
    for (p in parts.filter { it.isNotEmpty() }) buf.writeHexadecimalUnsignedLong(p.size.toLong()).writeUtf8("\r\n").write(p).writeUtf8("\r\n")
    buf.writeUtf8("0\r\n")
    val r = MockResponse().setBody(buf).removeHeader("Content-Length")
        .setHeader("Transfer-Encoding", "chunked").setHeader("Content-Type", contentType)
    if (chunkDelayMs > 0) r.throttleBody(buf.size / parts.size.coerceAtLeast(1) + 1, chunkDelayMs, TimeUnit.MILLISECONDS)
    return r
}

internal fun ProviderServer.sse(events: List<Pair<String?, JsonElement>>, done: Boolean = false) = chunked("text/event-stream",
    events.map { (e, d) -> ((if (e != null) "event: $e\n" else "") + "data: $d\n\n").toByteArray() } +
        listOfNotNull(if (done) "data: [DONE]\n\n".toByteArray() else null))

internal fun ProviderServer.audio(contentType: String, bytes: ByteArray, piece: Int = 9600) =
    chunked(contentType, (bytes.indices step piece).map { bytes.copyOfRange(it, minOf(bytes.size, it + piece)) })

/**
 * Server side of one WebSocket: records what the client sends and, when a drop was asked for, cuts the
 * connection without a close frame (by failing the server's reader) once the asked number of messages went out.
 */
abstract class LiveSocket(val srv: ProviderServer, val call: Call) : WebSocketListener() {
    private var ws: WebSocket? = null
    private var sent = 0
    private var dropAfter: Int? = null
    @Volatile var dropped = false; private set

    fun send(msg: JsonElement) = send(msg.toString())

    @Synchronized fun send(text: String) {
        if (dropped) return
        ws?.send(text)
        val limit = dropAfter
        if (limit != null && ++sent >= limit) dropped = true
    }

    fun close(code: Int = 1000) {
        if (!dropped) ws?.close(code, null)
    }

    private fun cutIfDropped(webSocket: WebSocket) {
        if (!dropped) return
        val until = System.currentTimeMillis() + 2000
        while (webSocket.queueSize() > 0 && System.currentTimeMillis() < until) Thread.sleep(5)
        throw java.io.IOException("socket dropped on request")
    }

    open fun opened() {}
    open fun text(t: String) {}
    open fun binary(b: ByteArray) {}

    override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
        ws = webSocket
        dropAfter = srv.takeDrop(call.family)
        if (dropAfter == 0) dropped = true else opened()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        srv.socketMessages += ProviderServer.SocketMessage(call.family + call.path, text, null)
        if (!dropped) text(text)
        cutIfDropped(webSocket)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        srv.socketMessages += ProviderServer.SocketMessage(call.family + call.path, null, bytes)
        if (!dropped) binary(bytes.toByteArray())
        cutIfDropped(webSocket)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    fun upgrade(): MockResponse = MockResponse().withWebSocketUpgrade(this)
}

internal fun ByteArray.b64(): String = toByteString().base64()

fun main(args: Array<String>) {
    val s = ProviderServer().start(args.firstOrNull()?.toInt() ?: 0)
    println("Provider stand-in server on http://127.0.0.1:${s.port}/<family>")
    Thread.currentThread().join()
}

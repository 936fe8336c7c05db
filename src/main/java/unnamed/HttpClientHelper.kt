@file:JvmName("HttpClientHelper")

package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private val JSON = "application/json; charset=utf-8".toMediaType()

fun Request.Builder.addHeaders(headers: Map<String, String>): Request.Builder {
    for ((name, value) in headers) header(name, value)
    return this
}

fun jsonBody(body: JsonElement): RequestBody = body.toString().toRequestBody(JSON)

/** Runs the call without blocking the coroutine; cancelling the coroutine cancels the call. */
suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) = cont.resume(response)
        override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
    })
}

/** The error text a provider puts in an error answer or event: error.message, error, message or detail. */
fun errorText(json: JsonElement): String? {
    val error = (json as? kotlinx.serialization.json.JsonObject)?.get("error")
    return JsonParser.stringOrNull(error, "message") ?: JsonParser.contentOrNull(error)
        ?: JsonParser.stringOrNull(json, "message") ?: JsonParser.stringOrNull(json, "detail")
}

/** An ApiException from an error answer, keeping the provider's own error text after "– ". */
fun apiError(response: Response, body: String, providerName: String): ApiException {
    val detail = runCatching { errorText(JsonParser.parse(body)) }.getOrNull() ?: body.take(300).ifBlank { response.message }
    return ApiException(response.code, providerName, "$providerName HTTP ${response.code} – $detail")
}

/** The response itself when it succeeded; an HTTP error becomes an ApiException (for raw bodies such as audio). */
fun Response.requireSuccess(providerName: String): Response {
    if (isSuccessful) return this
    val text = use { body?.string().orEmpty() }
    throw apiError(this, text, providerName)
}

/** Sends the request and reads the answer as JSON; an HTTP error becomes an ApiException. */
suspend fun executeJson(client: OkHttpClient, request: Request, providerName: String): JsonElement =
    client.newCall(request).await().use { response ->
        val text = withContext(Dispatchers.IO) { response.body?.string().orEmpty() }
        if (!response.isSuccessful) throw apiError(response, text, providerName)
        if (text.isBlank()) kotlinx.serialization.json.JsonObject(emptyMap()) else JsonParser.parse(text)
    }

/** The body of a streamed answer, one line at a time (SSE and NDJSON). */
fun execute(client: OkHttpClient, request: Request, providerName: String): HttpLineProducer =
    HttpLineProducer(client, request, providerName, null)

fun lines(producer: HttpLineProducer): ProducerWrapper = ProducerWrapper(producer, 2)

/** Emits each line of the answer's body; an HTTP error becomes an ApiException. */
class HttpLineProducer(
    private val client: OkHttpClient,
    private val request: Request,
    private val providerName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        client.newCall(request).await().use { response ->
            if (!response.isSuccessful) throw apiError(response, response.body?.string().orEmpty(), providerName)
            val source = response.body!!.source()
            while (true) {
                val line = withContext(Dispatchers.IO) { source.readUtf8Line() } ?: break
                collector.emit(line)
            }
        }
    }
}

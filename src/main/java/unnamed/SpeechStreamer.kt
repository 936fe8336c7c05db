/*
 * Builds a streaming speech-recognition socket request, forwards captured audio to it in a child
 * coroutine, and turns incoming messages into transcript events. A shared StringBuilder guarded by
 * a Mutex accumulates text across messages, and flushTranscript empties it once the socket flow
 * ends. downloadBytes streams an HTTP body as copied chunks on the IO dispatcher, tying the call's
 * lifetime to the collector's job. launchSpeaker consumes queued turns one at a time, running each
 * chunk in its own child job so a single chunk can be cancelled without stopping the loop.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

// Opens the listen socket, forwards audio to it and emits the transcripts it produces.
internal fun streamTranscripts(
    api: ApiClient,
    config: RecognitionConfig,
    http: ProviderConfig,
    audio: ReceiveChannel<ShortArray>,
): Flow<TranscriptEvent> = channelFlow {
    // Both windows derive from this value with separate clamps: 8000 gives endpointing 5000 and
    // utterance_end_ms 5000 (8300 clamped), while 200 gives 200 and 1000 (500 raised to the
    // floor).
    val endpointing = config.endpointingMs
    val query = api.deepgramUrl(
        "v1/listen",
        "model" to config.model,
        "encoding" to "linear16",
        "sample_rate" to 16000.toString(),
        "channels" to "1",
        "interim_results" to "true",
        "smart_format" to "true",
        "punctuate" to "true",
        "endpointing" to endpointing.coerceIn(10L, 5000L).toString(),
        "utterance_end_ms" to (endpointing + 300).coerceIn(1000L, 5000L).toString(),
        "vad_events" to "true",
    ).newBuilder()
    ApiClient.addDeepgramParams(query, config, true)
    val url = query.build()
    val builder = Request.Builder()
    builder.url(url)
    builder.addHeaders(api.deepgramHeaders())
    val request = builder.build()
    val opened = CompletableDeferred<WebSocket>()
    val closed = CompletableDeferred<Unit>()
    val transcript = StringBuilder()
    val mutex = Mutex()
    // The forwarder starts before the socket exists and is handed the opened deferred, which is
    // completed from the open callback below.
    val audioJob = launch { forwardAudio(opened, audio, closed) }
    // Collection suspends here until the socket flow ends; each message gets a fresh handler that
    // shares the same mutex and buffer.
    openWebSocket(http.client, request, api.providerName()) { opened.complete(it) }
        .collect { message -> DeepgramMessageHandler(this, mutex, transcript, 2).handleMessage(message) }
    // Any text still buffered is emitted before the audio job is cancelled.
    flushTranscript(mutex, this, transcript)
    audioJob.cancel()
}

// Sends whatever text is still buffered as a final transcript.
internal suspend fun flushTranscript(
    mutex: Mutex,
    scope: ProducerScope<TranscriptEvent>,
    transcript: StringBuilder,
) {
    // The text is read and cleared under the lock, so an append made under the same mutex is
    // neither lost nor sent twice.
    val finalTranscript = mutex.withLock {
        val text = transcript.toString().trim()
        transcript.setLength(0)
        text
    }
    // A whitespace-only buffer trims to empty and sends nothing.
    if (finalTranscript.isNotEmpty()) {
        scope.send(FinalTranscript(finalTranscript, null))
    }
}

// Streams the response body in chunks; the call is cancelled when the collecting job completes.
internal fun downloadBytes(
    client: OkHttpClient,
    request: Request,
    label: String,
): Flow<ByteArray> = flow {
    val call = client.newCall(request)
    // Cancelling the collector cancels the call, which unblocks a pending await or read.
    val handle = currentCoroutineContext()[Job]?.invokeOnCompletion { call.cancel() }
    try {
        val response = call.await()
        response.requireSuccess(label).use { checked ->
            val source = checked.body!!.source().inputStream()
            val buffer = ByteArray(4096)
            while (true) {
                val read = source.read(buffer)
                if (read < 0) break
                if (read > 0) {
                    // The buffer is reused on each read, so each emission gets its own copy.
                    emit(buffer.copyOf(read))
                }
            }
        }
    } finally {
        // Removes the completion handler so it doesn't outlive this flow.
        handle?.dispose()
    }
}.flowOn(Dispatchers.IO)

// Plays queued turns one chunk at a time until the turn channel is closed.
internal fun PlaybackQueue.launchSpeaker(scope: CoroutineScope): Job = scope.launch {
    for (turn in incoming) {
        var firstChunk = true
        try {
            for (chunk in turn.channel) {
                // Chunks of a cancelled turn are still drained and released so its channel
                // empties.
                if (turn.cancelled) {
                    PlaybackQueue.release(chunk)
                    continue
                }
                currentTurnId.value = turn.id
                // A separate job per chunk lets speechJob cancel just this chunk while the turn
                // loop keeps running.
                val job = launch {
                    speak(chunk, turn, firstChunk)
                    firstChunk = false
                }
                speechJob = job
                try {
                    job.join()
                } finally {
                    speechJob = null
                }
                // A chunk whose speech was cancelled while its turn was not is released here.
                if (job.isCancelled && !turn.cancelled) {
                    PlaybackQueue.release(chunk)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the speaker stops; other failures are logged and the
            // next turn proceeds.
            throw e
        } catch (e: Exception) {
            Log.w("SpeechQueue", "Speech for turn ${turn.id} failed", e)
        } finally {
            sessions.remove(turn)
            turn.done.complete()
        }
        if (sessions.isEmpty()) {
            drainListener.onDrained()
            // Checked again because onDrained may enqueue new sessions, in which case the turn id
            // is kept.
            if (sessions.isEmpty()) {
                currentTurnId.value = null
            }
        }
    }
}

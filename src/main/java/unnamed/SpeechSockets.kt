package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Opens a WebSocket and emits its messages. The flow ends when the server closes the socket
 * normally and fails when the socket drops, the handshake is refused or the server closes it with
 * an error code. The socket is closed when collection stops.
 */
fun openWebSocket(client: OkHttpClient, request: Request, providerName: String, onOpen: (WebSocket) -> Unit): Flow<AudioPart> =
    callbackFlow {
        val socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = onOpen(webSocket)

            override fun onMessage(webSocket: WebSocket, text: String) {
                trySend(TextPart(text))
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                trySend(BinaryPart(bytes))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                if (code == 1000) close() else close(IOException("$providerName closed the connection: $code $reason".trim()))
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                close()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                val refused = response?.takeIf { it.code >= 400 }
                close(if (refused != null) apiError(refused, refused.body?.string().orEmpty(), providerName) else t)
            }
        })
        awaitClose { socket.close(1000, null) }
    }.buffer(Channel.UNLIMITED)

/** Tags 0 and 2: keeps the opened socket in the holder and hands it to the audio sender. */
class SocketListener(
    private val holder: Ref.ObjectRef<Any?>,
    private val opened: CompletableDeferred<WebSocket>,
    private val tag: Byte,
) : (WebSocket) -> Unit {
    override fun invoke(socket: WebSocket) {
        holder.element = socket
        opened.complete(socket)
    }
}

/** AssemblyAI: each frame as binary 16-bit PCM, then Terminate once the audio ends. */
class AudioSendTask(
    private val opened: CompletableDeferred<WebSocket>,
    private val audio: ReceiveChannel<ShortArray>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val socket = opened.await()
        for (frame in audio) socket.send(ShortArrays.toLittleEndianBytes(frame).toByteString())
        socket.send("{\"type\":\"Terminate\"}")
    }
}

/**
 * Tag 1, ElevenLabs Scribe: each frame as an input_audio_chunk; once the audio ends the collector
 * is told to finish at the next committed transcript, and the last chunk asks for that commit.
 */
class AudioPumpTask(
    private val opened: CompletableDeferred<WebSocket>,
    private val audio: ReceiveChannel<ShortArray>,
    private val committing: CompletableDeferred<Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val socket = opened.await()
        for (frame in audio) socket.send(TranscriptionContinuation.encodeAudioChunk(frame, false))
        committing.complete(Unit)
        socket.send(TranscriptionContinuation.encodeAudioChunk(ShortArray(0), true))
    }
}

/** Deepgram: each frame as binary 16-bit PCM, then CloseStream so the last words come back final. */
internal suspend fun forwardAudio(opened: CompletableDeferred<WebSocket>, audio: ReceiveChannel<ShortArray>, closed: CompletableDeferred<Unit>) {
    val socket = opened.await()
    for (frame in audio) socket.send(ShortArrays.toLittleEndianBytes(frame).toByteString())
    socket.send("{\"type\":\"CloseStream\"}")
    closed.complete(Unit)
}

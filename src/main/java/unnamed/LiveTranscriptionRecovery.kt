/*
 * Runs a live speech-to-text session as a producer and, if the stream drops, recovers by
 * transcribing buffered audio through one-shot upload calls. Audio chunks flow from a collector
 * job into a channel that the streaming call consumes, while the message handler fills a shared
 * transcript buffer. On failure the buffer is frozen under its lock and its pending chunks are
 * replayed into an upload channel, then transcribed one at a time; without upload support the
 * partial live text is emitted instead. The collector job is cancelled on every exit path.
 */
package unnamed

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LiveTranscriptionRecovery(
    private val transcriber: Transcriber,
    private val request: RecognitionConfig,
    private val sessionName: String,
    private val audio: Flow<ShortArray>,
    private val options: StreamOptions,
    private val stop: CompletableDeferred<Unit>,
    private val onLevel: (Float) -> Unit,
) : suspend (ProducerScope<Any>) -> Unit {

    /**
     * Sends notices, pending markers and final transcripts into the scope; rethrows cancellation,
     * rejected-credential errors, and failures that have nothing to fall back on.
     */
    override suspend fun invoke(scope: ProducerScope<Any>) {
        // Unlimited capacity means the collector never suspends on send while the stream is slow.
        val chunks = Channel<ShortArray>(Channel.UNLIMITED)
        val words = TranscriptBuffer()
        val uploads = Channel<ShortArray>(Channel.UNLIMITED)
        val startedAt = System.currentTimeMillis()
        // The collector job is started before streaming begins so the stream has input to consume.
        val collector =
            scope.launch(
                block = runLiveSession(audio, options, chunks, stop, scope, words, uploads, onLevel, startedAt, null),
            )

        try {
            var failure: Exception? = null
            try {
                transcriber.stream(request, chunks).collect(DeepgramMessageHandler(words, options, scope, 6))
                // A stream that ends normally while the collector is still running is treated as a
                // server-side early close, so it goes down the recovery path.
                if (collector.isActive) {
                    failure = IOException("$sessionName ended the live session early")
                }
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the producer stops instead of recovering.
                throw error
            } catch (error: Exception) {
                // Rejected credentials and unrecoverable errors are not recovered from.
                if (error is MissingProviderException ||
                    (error is ApiException && (error.statusCode == 401 || error.statusCode == 403))
                ) {
                    throw error
                }
                failure = error
            }
            if (failure == null) {
                return
            }

            Log.w("LiveTranscription", "Live transcription dropped, recovering", failure)
            // Closes the stream's input so no more chunks go to the dropped connection.
            chunks.cancel(null)
            // The buffer's lock makes setting finalized and draining pending one step, so the
            // handler cannot add chunks after the snapshot is taken.
            val transcriptWords =
                synchronized(words) {
                    words.finalized = true
                    val pending = words.pending.toList()
                    words.pending.clear()
                    pending
                }
            val liveText: String? = words.partialText

            if (!transcriber.supportsUpload(request.model)) {
                if (liveText != null) {
                    ErrorLog.warning(
                        "Live transcription",
                        "$sessionName live connection dropped; kept the live transcript — " + ErrorFormatter.describeError(failure),
                        failure,
                    )
                    scope.send(
                        TranscriptNotice("Live transcription dropped; kept the words recognised so far."),
                    )
                    scope.send(FinalTranscript(liveText))
                    return
                }
                // With no partial text and no upload route there is nothing to deliver, so the
                // original failure propagates.
                throw failure
            }

            ErrorLog.warning(
                "Live transcription",
                "$sessionName live connection dropped; transcribing by upload — " + ErrorFormatter.describeError(failure),
                failure,
            )
            scope.send(
                TranscriptNotice("Live transcription dropped; finished with standard transcription."),
            )
            // Buffered chunks are queued first, so they are transcribed before any chunk that
            // arrives later.
            for (chunk in transcriptWords) {
                uploads.send(chunk)
            }
            scope.launch(block = SuspendBlock(collector, uploads, null, 17))

            // The live transcript stands in only when the first transcribed chunk fails.
            var fallbackText = liveText
            for (samples in uploads) {
                // Chunks shorter than 250 ms of 16 kHz audio are skipped.
                if (samples.size * 1000L / 16000L < 250L) {
                    continue
                }
                scope.send(TranscriptionPending)
                val result =
                    try {
                        transcriber.transcribe(request, samples, samples.size)
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Exception) {
                        // Once no live text is left to fall back on, an upload error ends the
                        // session.
                        if (fallbackText == null) {
                            throw error
                        }
                        ErrorLog.warning(
                            "Live transcription",
                            "Upload transcription failed too; kept the live transcript — " + ErrorFormatter.describeError(error),
                            error,
                        )
                        scope.send(FinalTranscript(fallbackText))
                        null
                    }
                // A failed chunk yields null here, so only real text that is neither blank nor
                // noise is sent.
                if (result != null && !result.text.isBlank() && !TranscriptFilter.isNoise(result.text)) {
                    scope.send(FinalTranscript(result.text, result.detectedLanguage))
                }
                // Cleared after the first attempt, whether it succeeded or failed, so any later
                // upload failure propagates.
                fallbackText = null
            }
        } finally {
            // Runs on both return and throw, so the collector never outlives this call.
            collector.cancel()
        }
    }
}

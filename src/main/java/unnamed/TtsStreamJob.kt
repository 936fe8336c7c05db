/*
 * Packs five suspend tasks into one function object, and the tag picks the branch. The tasks are
 * detecting languages and translating for a flow collector, streaming text chunks to a web socket
 * for speech, transcribing audio into session events, and two ways to install a mutator and run a
 * block under its mutex. Constructors fill four fixed slots, and each branch casts those slots
 * back to the types it expects. The receiver is the collector in branch 0 and the scope whose job
 * a takeover cancels in the mutex branches; branches 1 and 2 ignore it.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.WebSocket

/**
 * Suspending bodies that share one class; [tag] selects which one runs.
 */
class TtsStreamJob private constructor(
    private val tag: Byte,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Tag 2: transcriber goes in the first slot, options second, session third and audio fourth,
     * the order branch 2 reads them.
     */
    constructor(
        audio: ReceiveChannel<ShortArray>,
        session: SpeechSession,
        transcriber: Transcriber,
        options: RecognitionConfig
    ) : this(2, transcriber, options, session, audio)

    /**
     * Tag 1: settings first, chunk channel second, pending socket third; the fourth slot stays
     * null.
     */
    constructor(
        pendingSocket: CompletableDeferred<WebSocket>,
        settings: SpeechRequest,
        chunks: ReceiveChannel<String>
    ) : this(1, settings, chunks, pendingSocket, null)

    /**
     * Used for tags 0, 3 and above: tag 0 expects the request then the service, the others the
     * mutex then the block.
     */
    constructor(firstArg: Any?, secondArg: Any?, tag: Byte) : this(tag, firstArg, secondArg, null, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (tag.toInt()) {
            0 -> {
                // Translates the request, emitting progress and the result
                val service = secondArg as TranslationService
                val translator = service.translator
                val request = firstArg as TranslationRequest
                var secondary = request.secondLanguage
                val text = request.text
                val primary = request.firstLanguage
                val collector = receiver as FlowCollector<Any?>
                var source = request.source
                var target = request.target
                // Detection also runs when either language is missing, and a null result counts as
                // primary. With primary en and secondary es, a detected fr makes the target en,
                // while a detected en keeps es; the chosen target is emitted before translating.
                if (request.autoDetect || source == null || target == null) {
                    val detected = service.languageDetector.detect(text, primary, secondary) ?: primary
                    if (detected != primary) {
                        secondary = primary
                    }
                    collector.emit(TranslationTarget(secondary))
                    source = detected
                    target = secondary
                }
                // The download notice is only emitted; translation still follows in the same call
                // whether or not models were missing.
                val missing = translator.missingModels(source, target)
                if (missing.isNotEmpty()) {
                    collector.emit(
                        TranslationDownloading(
                            "Downloading the offline " +
                                missing.joinToString(" & ") { it.toString() } +
                                " pack (one-time, ~30 MB)\u2026"
                        )
                    )
                }
                collector.emit(TranslationResult(translator.translate(text, source, target)))
                Unit
            }
            1 -> {
                // Streams text chunks to the speech socket
                val socket = (thirdArg as CompletableDeferred<WebSocket>).await()
                val speed = (firstArg as SpeechRequest).speed
                val config = buildJsonObject {
                    put("text", " ")
                    putJsonObject("voice_settings") {
                        put("stability", 0.5)
                        put("similarity_boost", 0.75)
                        // Speed is clamped, so 1.5 becomes 1.2 and 0.5 becomes 0.7.
                        put("speed", speed.coerceIn(0.7f, 1.2f).toDouble())
                    }
                    putJsonObject("generation_config") {
                        put(
                            "chunk_length_schedule",
                            JsonArray(VoiceProvider.SUPPORTED_RATES.map { JsonPrimitive(it as Int) })
                        )
                    }
                }
                socket.send(config.toString())
                val chunker = SentenceChunker()
                val chunks = secondArg as ReceiveChannel<String>
                // Runs until the channel is closed; text that ends without a break stays buffered
                // across pieces.
                for (piece in chunks) {
                    val buffer = chunker.buffer
                    buffer.append(piece)
                    // The last break is used, so several complete sentences in the buffer go out
                    // as one chunk; if the last hard break is at index 10, the first 11 characters
                    // are sent and the rest waits for more text.
                    val hardEnd = buffer.indexOfLast { TextBreaks.isHardBreak(it) }
                    val softEnd = buffer.indexOfLast { it in SentenceChunker.softBreaks }
                    // Long CJK text without hard breaks is sent whole
                    val end = when {
                        // A hard break only at index 0 does not qualify and falls through to the
                        // soft-break and length checks.
                        hardEnd > 0 -> hardEnd + 1
                        softEnd >= 0 -> softEnd + 1
                        buffer.length >= 24 &&
                            buffer.none { TextBreaks.isHardBreak(it) } &&
                            buffer.any { it > '\u2e80' } -> buffer.length
                        else -> -1
                    }
                    val chunk = if (end >= 0) {
                        val head = buffer.substring(0, end)
                        buffer.delete(0, end)
                        SentenceChunker.clean(head)
                    } else {
                        null
                    }
                    if (chunk != null) {
                        socket.send(StreamMessages.textMessage(chunk))
                    }
                }
                // After the channel closes, whatever is left is flushed as one last chunk unless
                // it is blank.
                val rest = chunker.buffer.toString()
                chunker.buffer.setLength(0)
                val last = if (!rest.isBlank()) SentenceChunker.clean(rest) else null
                if (last != null) {
                    socket.send(StreamMessages.textMessage(last))
                }
                // The empty-text message is sent after all chunks, even when no chunk was sent.
                socket.send("{\"text\":\"\"}")
                Unit
            }
            2 -> {
                // Transcribes audio chunks of at least 250 ms
                val session = thirdArg as SpeechSession
                val audio = fourthArg as ReceiveChannel<ShortArray>
                for (samples in audio) {
                    // Sample count becomes milliseconds at 16000 per second with integer division:
                    // 4000 samples give 250 and pass, while 3999 give 249 and that chunk is
                    // dropped untranscribed.
                    if (samples.size * 1000L / 16000L >= 250L) {
                        // Pending is emitted before transcription, so it appears even for results
                        // later dropped as blank or noise.
                        session.events.emit(TranscriptionPending)
                        val transcription = (firstArg as Transcriber)
                            .transcribe(secondArg as RecognitionConfig, samples, samples.size)
                        val text = transcription.text
                        if (!text.isBlank() && !TranscriptFilter.isNoise(text)) {
                            session.events.emit(FinalTranscript(text, transcription.detectedLanguage))
                        }
                    }
                }
                Unit
            }
            3 -> {
                // Runs the block while holding the mutex as the current mutator
                val mutatorMutex = firstArg as MutatorMutex
                val block = secondArg as suspend () -> Any?
                val mutator = Mutator(MutatePriority.Default, (receiver as CoroutineScope).coroutineContext[Job]!!)
                mutatorMutex.tryMutateOrCancel(mutator)
                mutatorMutex.mutex.withLock {
                    try {
                        block()
                    } finally {
                        // Clears the slot only if it still holds this mutator, so a newer mutator
                        // that took over is left in place.
                        mutatorMutex.currentMutator.compareAndSet(mutator, null)
                    }
                }
            }
            else -> {
                // Replaces the current mutator, then runs the block while holding the mutex
                val mutatorMutex = firstArg as InternalMutatorMutex
                val block = secondArg as suspend () -> Any?
                val mutator = InternalMutator((receiver as CoroutineScope).coroutineContext[Job]!!)
                val current = mutatorMutex.currentMutator
                // Compare-and-set retries until this mutator replaces whatever was current; only
                // the one actually replaced has its job cancelled.
                while (true) {
                    val previous = current.get() as InternalMutator?
                    if (previous != null) {
                        val priority = InternalMutatePriority.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    if (current.compareAndSet(previous, mutator)) {
                        previous?.job?.cancel(MutationInterruptedException("Mutation interrupted", 1))
                        break
                    }
                }
                mutatorMutex.mutex.withLock {
                    try {
                        block()
                    } finally {
                        // As in branch 3, only this mutator is cleared; the branch returns the
                        // block's result.
                        mutatorMutex.currentMutator.compareAndSet(mutator, null)
                    }
                }
            }
        }
    }
}

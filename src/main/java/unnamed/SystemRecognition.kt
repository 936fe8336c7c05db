package unnamed

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Set once the user stopped listening, so the recognizer is not restarted. */
class RecognitionFlag {
    @Volatile
    @JvmField
    var stopped = false
}

/** Hands the recognizer's partial and final results to the flow; after a result or a quiet spell it restarts or ends. */
class RecognitionListenerAdapter(
    private val producer: ProducerScope<RecognitionEvent>,
    private val flag: RecognitionFlag,
    private val config: RecognitionConfig,
    private val intent: Intent,
    private val recognizer: SpeechRecognizer,
) : RecognitionListener {
    private fun firstResult(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    override fun onPartialResults(partialResults: Bundle?) {
        val text = firstResult(partialResults)
        if (!text.isNullOrBlank()) producer.trySend(PartialTranscript(text))
    }

    override fun onResults(results: Bundle?) {
        val text = firstResult(results)
        if (!text.isNullOrBlank()) producer.trySend(FinalTranscript(text, results?.getString("detected_language")))
        SpeechRecognitionCoroutine.restartListeningOrClose(producer, flag, config, intent, recognizer)
    }

    override fun onError(error: Int) {
        // Nothing heard is no failure: listening goes on (continuous) or ends quietly.
        if (flag.stopped || error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
            SpeechRecognitionCoroutine.restartListeningOrClose(producer, flag, config, intent, recognizer)
        } else {
            producer.close(IOException("Speech recognizer error $error"))
        }
    }

    override fun onRmsChanged(rmsdB: Float) = config.onLevel(((rmsdB + 2f) / 12f).coerceIn(0f, 1f))

    override fun onReadyForSpeech(params: Bundle?) = Unit

    override fun onBeginningOfSpeech() = Unit

    override fun onBufferReceived(buffer: ByteArray?) = Unit

    override fun onEndOfSpeech() = Unit

    override fun onEvent(eventType: Int, params: Bundle?) = Unit
}

/** Waits for the stop signal, then lets the recognizer finish the utterance it heard. */
class RecognitionJob(
    private val stop: Any?,
    private val flag: RecognitionFlag,
    private val recognizer: SpeechRecognizer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") tag: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (stop as CompletableDeferred<*>).await()
        flag.stopped = true
        recognizer.stopListening()
    }
}

/** Frees the recognizer once the flow ends. */
class RecognizerCleanup(private val producer: ProducerScope<RecognitionEvent>, private val recognizer: SpeechRecognizer) : () -> Unit {
    override fun invoke() {
        recognizer.destroy()
    }
}

/** Tag 1 listens again with the same intent (continuous mode); tags 0 and 7 are library bodies the app never starts. */
class SpeechTaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") producer: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val tag: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, tag: Int) :
        this(first, second, third, fourth, null, completion, tag)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, tag: Int) :
        this(first, second, third, null, null, completion, tag)

    override suspend fun invoke(scope: CoroutineScope) {
        if (tag != 1) throw UnsupportedOperationException("Library body $tag is not run by the app")
        (third as SpeechRecognizer).startListening(fourth as Intent)
    }
}

package unnamed

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The on-device provider's services. Kind 2 (over the provider config): Android's speech
 * recognizer, which records the microphone itself (SpeechRecognitionCoroutine variant 1); it must
 * be collected on the main thread, as SpeechRecognizer asks. Kind 3 (over the provider): ML Kit
 * on-device translation (TtsStreamJob tag 0), with a "[tag]" header line when it detected the language.
 */
class OnDeviceServices(private val owner: Any, private val kind: Int) : Recognizer, Translator {
    override fun capturesAudio(): Boolean = kind == 2

    override fun listen(config: RecognitionConfig, stop: CompletableDeferred<Unit>): Flow<RecognitionEvent> = callbackFlow {
        val body = SpeechRecognitionCoroutine(Pair((owner as ProviderConfig).context, null), config, stop, null, 1)
        suspendCoroutineUninterceptedOrReturn<Any?> { body.invoke(this, it) }
    }

    override fun translate(request: TranslationRequest): Flow<String> {
        val provider = owner as SpeechEngineProvider
        val service = TranslationService(provider.offlineTranslator, provider.languageDetector)
        return flow<Any?> { TtsStreamJob(request, service, 0).invoke(this) }.transform {
            if (it is TranslationTarget && request.source == null) emit("[${it.language.tag}]\n")
            if (it is TranslationResult) emit(it.translatedText)
        }
    }

    override fun acceptsAudio(model: String): Boolean = false

    override fun detectsEndOfSpeech(model: String): Boolean = true

    override fun transcribeSegments(
        config: RecognitionConfig,
        providerName: String,
        audio: Flow<ByteArray>,
        endpointer: Endpointer,
        stop: CompletableDeferred<Unit>,
        listenMode: ListenMode,
    ): Flow<RecognitionEvent> = throw UnsupportedOperationException("The system recognizer records the microphone itself")

    override fun transcribe(audio: Flow<ByteArray>, config: RecognitionConfig, stop: CompletableDeferred<Unit>): Flow<RecognitionEvent> =
        throw UnsupportedOperationException("The system recognizer records the microphone itself")
}

/** The system voice: the engine speaks the text itself, so no audio is left for the app's player. */
class TtsHandler(private val provider: SpeechEngineProvider) : ModelService {
    override suspend fun synthesize(request: SpeechRequest): TtsEvent {
        provider.backend.speak(request)
        return TtsEvent.Clip(ByteArray(0))
    }
}

/** The device's speech services, one per app: the app context and the system TextToSpeech engine. */
class SystemSpeech(@JvmField val context: Context) {
    private var tts: TextToSpeech? = null
    private var engine: String? = null
    private var ready = CompletableDeferred<Boolean>()
    private val pending = ConcurrentHashMap<String, CancellableContinuation<Unit>>()

    /** Opens the engine (the system default for null or ""), replacing another one that was open. */
    @Synchronized
    fun openTts(name: String?): TextToSpeech {
        val wanted = name?.takeIf { it.isNotEmpty() }
        tts?.let { if (wanted == engine) return it else it.shutdown() }
        val started = CompletableDeferred<Boolean>()
        ready = started
        engine = wanted
        val opened = TextToSpeech(context, { status -> started.complete(status == TextToSpeech.SUCCESS) }, wanted)
        opened.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) = Unit

            override fun onDone(utteranceId: String?) {
                pending.remove(utteranceId)?.resume(Unit)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                pending.remove(utteranceId)?.resumeWithException(IOException("The system voice failed"))
            }
        })
        tts = opened
        return opened
    }

    private suspend fun started(name: String?): TextToSpeech {
        val opened = openTts(name)
        if (!ready.await()) throw IOException("The system text-to-speech engine did not start")
        return opened
    }

    /** The system default first, then each installed engine. */
    fun loadTtsEngines(): List<ModelInfo> =
        listOf(ModelInfo("", "System default")) + openTts(engine).engines.map { ModelInfo(it.name, it.label) }

    /** The engine's voices, for a language when one is given. */
    suspend fun listVoices(language: LanguageCode?, name: String?): List<VoiceInfo> =
        started(name).voices.orEmpty()
            .filter { language == null || it.locale.language == Locale.forLanguageTag(language.tag).language }
            .map { VoiceInfo(it.name, it.name, it.locale.displayName, listOf(it.locale.toLanguageTag())) }

    /** Speaks one sentence and returns once the engine has said it; cancelling stops the speech. */
    suspend fun speak(request: SpeechRequest) {
        val speech = started(request.model)
        speech.setLanguage(Locale.forLanguageTag(request.language.tag))
        speech.voices?.firstOrNull { it.name == request.voice }?.let { speech.setVoice(it) }
        speech.setSpeechRate(request.speed)
        suspendCancellableCoroutine { cont ->
            val id = UUID.randomUUID().toString()
            pending[id] = cont
            cont.invokeOnCancellation { TextToSpeechCallback(this, speech).invoke(it) }
            if (speech.speak(request.transcript, TextToSpeech.QUEUE_ADD, Bundle(), id) != TextToSpeech.SUCCESS) {
                pending.remove(id)
                cont.resumeWithException(IOException("The system voice could not speak"))
            }
        }
    }
}

/*
 * Exercises the on-device provider that ProviderFactory builds for ProviderType.ANDROID:
 * translation, language detection, the platform SpeechRecognizer and TextToSpeech. setUp builds a
 * fresh factory for each test from the application's container, after SoftwareKeyStore.install.
 * The recognizer and speaker tests run inside within, which caps them at ten seconds. They call
 * settle so that launched coroutines reach their next wait and the main looper is drained before
 * the test drives Robolectric's shadow recognizer and engine.
 */
package unnamed

import android.content.Intent
import email.sshah.kalibabel.KaliBabelApp
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class OnDeviceProviderTest {
    private lateinit var factory: ProviderFactory
    /**
     * Looked up by tag once. They serve as the request languages and as the expected detection
     * result.
     */
    private val english = LanguageRegistry.findLanguage("en-US")
    private val spanish = LanguageRegistry.findLanguage("es-ES")

    @Before
    fun setUp() {
        SoftwareKeyStore.install()
        val app = RuntimeEnvironment.getApplication() as KaliBabelApp
        factory = ProviderFactory(app.container.httpClient, app.container.keys, app.container.settingsStore, app)
    }

    /**
     * English and Spanish are always the conversation pair. Only the explicit source and target
     * vary, and null for both leaves the direction open.
     */
    private fun request(text: String, source: LanguageCode?, target: LanguageCode?) =
        TranslationRequest(text, source, target, english, spanish, false, "mlkit", "", emptyList(), Formality.AUTO)

    @Test
    fun translatesAndDetectsOnDevice() = runBlocking {
        val translator = factory.create(ProviderType.ANDROID).translator()!!
        // translate yields a flow of text pieces. Joining them gives the whole translation,
        // however the output is chunked.
        assertEquals("Hola mi amigo", translator.translate(request("Hello my friend", english, spanish)).toList().joinToString(""))
        // Without a source language it detects one and names the target in a header line.
        assertEquals("[en-US]\nhello friend", translator.translate(request("hola amigo", null, null)).toList().joinToString(""))
        // Offered English and Spanish, detection of a Spanish sentence returns the Spanish entry.
        assertEquals(spanish, factory.languageDetector.detect("buenos días mi amigo", english, spanish))
    }

    /** Runs on the main thread's event loop; a wait that never ends fails instead of hanging. */
    private fun within(block: suspend CoroutineScope.() -> Unit) = runBlocking { withTimeout(10_000, block) }

    /** Lets the started coroutines run up to their next wait, and the main looper's posted callbacks. */
    private suspend fun settle() {
        // Each yield gives queued coroutines on this event loop one turn. Five turns let a short
        // chain of resumptions move forward before the looper runs posted callbacks.
        repeat(5) { yield() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The Bundle shape that recognition listener callbacks receive, with one hypothesis under
     * RESULTS_RECOGNITION.
     */
    private fun results(text: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }

    @Test
    fun systemRecognizerHearsUntilStopped() = within {
        val service = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "android.speech"; name = "Recognizer" } }
        // Registers a package that answers the RecognitionService intent, so the package manager
        // lists a recognition service.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), service)
        val recognizer = factory.create(ProviderType.ANDROID).recognizer()!!
        assertTrue(recognizer.capturesAudio())
        val stop = CompletableDeferred<Unit>()
        // listen runs in its own coroutine and collects every event until its flow ends. stop is
        // the deferred whose completion ends continuous listening.
        val events = async { recognizer.listen(recognition("default", continuous = true), stop).toList() }
        settle()
        // The shadow of the last SpeechRecognizer created exposes the intent it was started with
        // and lets the test fire listener callbacks.
        val system = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // The language extra is the request language's tag.
        assertEquals("en-US", system.lastRecognizerIntent.getStringExtra("android.speech.extra.LANGUAGE"))
        system.triggerOnPartialResults(results("hello"))
        system.triggerOnResults(results("hello my friend"))
        settle()
        // Continuous listening goes on after a result until the user stops.
        system.triggerOnResults(results("good morning"))
        stop.complete(Unit)
        settle()
        // This result is fired after stop has completed, yet it still appears in the events. By
        // the next settle the collection has finished and the system recognizer has been
        // destroyed.
        system.triggerOnResults(results("thank you"))
        settle()
        assertTrue(events.isCompleted)
        val heard = events.await()
        assertEquals(listOf("hello", "hello my friend", "good morning", "thank you"), heard.map { it.text })
        // Only the partial result is not final; each onResults call yields a final event.
        assertEquals(listOf(false, true, true, true), heard.map { it.isFinal })
        assertTrue(system.isDestroyed)
    }

    @Test
    fun systemVoiceSpeaksAndStopsWhenCancelled() = within {
        val speaker = factory.create(ProviderType.ANDROID).speaker()!!
        // synthesize waits for the engine, so it runs in async while the test completes the
        // engine's setup from outside.
        val spoken = async { speaker.synthesize(SpeechRequest("Hola mi amigo", spanish, "", null, 1f, null)) }
        settle()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Calling the stored init listener with SUCCESS completes engine setup, after which the
        // speaker sets the language and speaks.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        settle()
        assertEquals("Hola mi amigo", tts.lastSpokenText)
        // The engine's locale comes from the request language's tag.
        assertEquals(Locale.forLanguageTag("es-ES"), tts.currentLanguage)
        spoken.await()
        // A second request is cancelled while still pending. Cancelling its coroutine stops the
        // engine, which the shadow records in isStopped.
        val cut = async { speaker.synthesize(SpeechRequest("Buenos días", spanish, "", null, 1f, null)) }
        settle()
        cut.cancel()
        settle()
        assertTrue(tts.isStopped)
    }
}

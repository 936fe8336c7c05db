/*
 * Drives whole conversation turns through app.container under Robolectric: typed, recognized and
 * microphone-fed input, streamed translation, played speech, fallbacks, errors, cancellation and
 * saved history. Cloud providers are pointed at a ProviderServer, and settings are rewritten
 * through the settings store before each turn. The helper until pumps the main looper against a
 * real-time deadline while the server and microphone run in real time. tearDown removes the audio
 * listener and microphone source, cancels the container scope's job and closes the server.
 */
package unnamed

import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import email.sshah.kalibabel.KaliBabelApp
import email.sshah.kalibabel.MainActivity
import email.sshah.kalibabel.data.AppSettings
import email.sshah.kalibabel.pipeline.Turn
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import standin.ProviderServer
import standin.Words

/** Whole turns through the container as KaliBabelApp builds it. */
@RunWith(RobolectricTestRunner::class)
class ConversationPipelineTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, closed in
     * tearDown.
     */
    private val server = ProviderServer().start()
    private lateinit var app: KaliBabelApp
    private val played = AtomicLong()
    /**
     * Counts bytes written to any AudioTrack. Tests wait for the count to pass zero, or an earlier
     * reading, to know speech played.
     */
    private val playedListener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> played.addAndGet(data.size.toLong()) }

    @Before
    fun setUp() {
        SoftwareKeyStore.install()
        app = RuntimeEnvironment.getApplication() as KaliBabelApp
        ShadowAudioTrack.addAudioDataListener(playedListener)
    }

    @After
    fun tearDown() {
        ShadowAudioTrack.removeAudioDataListener(playedListener)
        ShadowAudioRecord.clearSource()
        // Cancelling the container scope's job stops coroutines the test left running, such as a
        // listening turn.
        app.container.scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        server.close()
    }

    private val session get() = app.container.session
    private val turns: List<Turn> get() = session.stateFlow.value.turns

    private fun settings(
        stt: ProviderType = ProviderType.ANDROID, mt: ProviderType = ProviderType.ANDROID, tts: ProviderType = ProviderType.ANDROID,
        autoSpeak: Boolean = false, fallback: Boolean = true,
    ) = app.container.settingsStore.update {
        // copy is called positionally with every field. stt, mt, tts, fallback and autoSpeak come
        // from the parameters, the last argument is a fixed 0, and the rest are read back from the
        // current settings. The argument order must match copy's parameter order, and swapping two
        // fields of the same type would still compile.
        AppSettings.copy(it, it.languageA, it.languageB, stt, mt, tts, it.models, it.voices, it.providers, it.listenMode,
            it.silenceMs, it.preferStreamingStt, it.micSource, it.speechDetector, it.noiseSuppression, it.pauseMicWhileSpeaking,
            it.formality, it.contextTurns, it.glossary, it.customInstructions, fallback, it.speculativeTranslation, autoSpeak,
            it.speechRate, it.earlySpeech, it.streamingTts, it.showLatency, it.keepScreenOn, it.faceToFace, it.showOriginal, 0)
    }

    /** Points a cloud provider at the stand-in server the way its settings page does. */
    @Suppress("UNCHECKED_CAST")
    private fun cloud(type: ProviderType, family: String, key: String = "test-key") {
        app.container.keys.submit(type, key)
        app.container.settingsStore.update(StringLambda(type, StringFormatter(server.url(family), 6), 21) as (AppSettings) -> AppSettings)
    }

    /** Runs the main looper until [done] holds; returns each distinct translation the last turn showed meanwhile. */
    private fun until(what: String, done: () -> Boolean): List<String> {
        val seen = ArrayList<String>()
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch {
            // Runs on the Unconfined dispatcher. A translation is recorded only when it is
            // non-empty and differs from the last one kept. Streaming 'Hola', 'Hola mi', 'Hola mi
            // amigo' therefore yields three entries, and repeats add none.
            session.stateFlow.collect { s -> s.turns.lastOrNull()?.translation?.takeIf { it.isNotEmpty() && it != seen.lastOrNull() }?.let(seen::add) }
        }
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Each pass advances the main looper by 5 ms, then sleeps 5 ms of real time so server
            // answers and audio can progress. The 15 s deadline is measured in real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5))
            if (done()) return seen.also { watcher.cancel() }
            // On timeout, the failure message carries the whole session state and the error log.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; state: ${session.stateFlow.value}; log: ${ErrorLog.entries.value}")
            Thread.sleep(5)
        }
    }

    /**
     * With no turns the comparison is null == false, so an empty history is not finished.
     */
    private fun finished() = turns.lastOrNull()?.isActive == false

    @Test
    fun typedTextBecomesADoneTurnWithItsStreamedTranslationMetricsAndRoute() {
        cloud(ProviderType.OPENAI, "openai")
        settings(mt = ProviderType.OPENAI)
        app.container.conversation.submit("Hello my friend", Direction.A_TO_B)
        val shown = until("the translation") { finished() }
        val turn = turns.last()
        assertEquals(Stage.DONE, turn.stage)
        assertEquals("Hola mi amigo", turn.translation)
        // More than one distinct translation seen means the translation arrived in pieces rather
        // than all at once.
        assertTrue("streamed: $shown", shown.size > 1)
        assertNotNull(turn.metrics.firstTokenMs)
        assertNotNull(turn.metrics.translateMs)
        assertTrue(turn.route, turn.route.startsWith("System") || turn.route.contains("OpenAI"))

        app.container.conversation.submit("Hola amigo", Direction.B_TO_A)
        // turns.size == 2 is needed because the first turn is already done, so finished() alone
        // would hold at once.
        until("the reverse translation") { turns.size == 2 && finished() }
        assertEquals("Hello friend", turns.last().translation)

        // Auto: the reply's language tag line is held back and names the target.
        app.container.conversation.submit("Buenos días mi amigo", Direction.AUTO)
        until("the auto translation") { turns.size == 3 && finished() }
        assertEquals("Good morning my friend", turns.last().translation)
        assertTrue(turns.last().targetTag!!.startsWith("en"))
    }

    @Test
    fun theOnDeviceProviderTranslatesTypedAndHeardTurns() {
        settings()
        app.container.conversation.submit("Thank you very much", Direction.A_TO_B)
        until("the on-device translation") { finished() }
        assertEquals(Stage.DONE, turns.last().stage)
        assertEquals("Muchas gracias", turns.last().translation)

        // The system recognizer records by itself; what it heard becomes the next turn.
        val service = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "android.speech"; name = "Recognizer" } }
        // Registering a recognition service lets a recognizer be created; the test waits for one
        // before delivering its result.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), service)
        app.container.conversation.listen(Direction.B_TO_A)
        until("the recognizer") { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Buenos días")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        until("the spoken turn") { turns.size == 2 && finished() }
        assertEquals("Buenos días", turns.last().original)
        assertEquals("Good morning", turns.last().translation)
    }

    @Test
    fun speechFedToTheMicIsTranscribedTranslatedAndPlayed() {
        cloud(ProviderType.OPENAI, "openai")
        settings(stt = ProviderType.OPENAI, mt = ProviderType.OPENAI, tts = ProviderType.OPENAI, autoSpeak = true)
        microphone(silence(500) + voiced(1500) + silence(1500))
        app.container.conversation.listen(Direction.A_TO_B)
        until("the spoken turn") { finished() && played.get() > 0 }
        val turn = turns.last()
        assertEquals(Stage.DONE, turn.stage)
        assertTrue(turn.original, turn.original.isNotBlank())
        assertEquals(Words.translate(turn.original, "en", "es"), turn.translation)
        assertTrue(server.requests.any { it.path == "/audio/transcriptions" })
        assertTrue(server.requests.any { it.path == "/audio/speech" })

        // Replaying the card speaks its translation again.
        val before = played.get()
        // Counting speech requests before the replay lets the final check show that the replay
        // asked the server again.
        val asked = server.requests.count { it.path == "/audio/speech" }
        app.container.conversation.replay(turn)
        // The replay is over once more audio has played and the playback queue has no current
        // item.
        until("the replay") { played.get() > before && app.container.playbackQueue.current.value == null }
        assertTrue(server.requests.count { it.path == "/audio/speech" } > asked)
    }

    @Test
    fun aTurnIsSpeakingWhileItsSpeechPlaysFirstAndOnReplay() {
        cloud(ProviderType.OPENAI, "openai")
        settings(mt = ProviderType.OPENAI, tts = ProviderType.OPENAI, autoSpeak = true)
        val shown = app.container.conversation.state
        val stages = ArrayList<Stage>()
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch {
            // Records each change in the last turn's stage and drops consecutive repeats, so the
            // list ends SPEAKING, DONE only if speaking came directly before done.
            shown.collect { s -> s.turns.lastOrNull()?.stage?.takeIf { it != stages.lastOrNull() }?.let(stages::add) }
        }
        app.container.conversation.submit("Hello my friend", Direction.A_TO_B)
        until("the spoken turn") { played.get() > 0 && shown.value.turns.last().stage == Stage.DONE }
        assertEquals(listOf(Stage.SPEAKING, Stage.DONE), stages.takeLast(2))

        stages.clear()
        app.container.conversation.replay(shown.value.turns.last())
        // After clearing, exactly two stage changes must appear, so a replay passes through
        // SPEAKING once and returns to DONE.
        until("the replay") { stages.size == 2 && shown.value.turns.last().stage == Stage.DONE }
        watcher.cancel()
        assertEquals(listOf(Stage.SPEAKING, Stage.DONE), stages)
    }

    /** The microphone hears [clip], then silence, at the pace of real time. */
    private fun microphone(clip: ShortArray) {
        var offset = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Writes the samples little-endian, zeros once the clip runs out, and always fills
                // and reports the full size asked for.
                val out = ByteBuffer.wrap(audioData, offsetInBytes, sizeInBytes).order(ByteOrder.LITTLE_ENDIAN)
                repeat(sizeInBytes / 2) { out.putShort(if (offset < clip.size) clip[offset++] else 0) }
                // Sleeping one millisecond per 32 bytes paces the feed at 16,000 16-bit samples a
                // second; for example, a 3200-byte read takes 100 ms.
                Thread.sleep(sizeInBytes / 32L)
                return sizeInBytes
            }
        })
    }

    @Test
    fun liveSpeechIsTranslatedEarlyAndAFailedVoiceFallsBackToTheSystemVoice() {
        cloud(ProviderType.DEEPGRAM, "deepgram")
        cloud(ProviderType.OPENAI, "openai")
        // ElevenLabs gets a bad key, so its speech fails and the system voice takes over.
        cloud(ProviderType.ELEVENLABS, "elevenlabs", key = "bad-key")
        settings(stt = ProviderType.DEEPGRAM, mt = ProviderType.OPENAI, tts = ProviderType.ELEVENLABS, autoSpeak = true)
        microphone(silence(300) + voiced(2000) + silence(2500))
        app.container.conversation.listen(Direction.A_TO_B)
        until("the system voice") { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val systemVoice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test itself reports the system voice's initialisation as SUCCESS before waiting for
        // the turn to finish.
        systemVoice.onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        // Finished alone is not enough: the session must also report that it is not busy, so the
        // speech has ended too.
        until("the live turn and its speech") { finished() && !session.isBusy() }
        val turn = turns.last()
        assertEquals(Stage.DONE, turn.stage)
        assertTrue(turn.toString(), turn.metrics.speculative)
        assertTrue(turn.note!!, turn.note!!.startsWith("Spoken with the system voice"))
        // The system voice may be given the translation in several pieces; joined with spaces,
        // they must equal it.
        assertEquals(turn.translation, systemVoice.spokenTextList.joinToString(" "))
        // Mouth-to-ear runs from the end of the two-second utterance, not from its start.
        assertTrue(turn.toString(), turn.metrics.mouthToEarMs!! < 1500)
    }

    @Test
    fun anErrorAnswerEndsTheTurnWithItsMessageAndAnErrorLogEntry() {
        cloud(ProviderType.OPENAI, "openai", key = "bad-key")
        // With fallback off, the bad-key error ends the turn instead of falling back.
        settings(mt = ProviderType.OPENAI, fallback = false)
        app.container.conversation.submit("Hello my friend", Direction.A_TO_B)
        until("the failure") { finished() }
        val turn = turns.last()
        assertEquals(Stage.ERROR, turn.stage)
        assertTrue(turn.error!!, turn.error!!.startsWith("OpenAI rejected the API key"))
        assertTrue(ErrorLog.entries.value.toString(), (ErrorLog.entries.value as List<*>).any { it.toString().contains("OpenAI rejected the API key") })

        // With the on-device fallback on, the same failure is translated on-device and noted.
        settings(mt = ProviderType.OPENAI, fallback = true)
        app.container.conversation.submit("Hello my friend", Direction.A_TO_B)
        until("the fallback") { turns.size == 2 && finished() }
        assertEquals("Hola mi amigo", turns.last().translation)
        assertTrue(turns.last().note!!.startsWith("Translated on-device"))

        // A provider that offers no translation ends the turn with that message as well.
        settings(mt = ProviderType.ELEVENLABS, fallback = false)
        app.container.conversation.submit("Hello my friend", Direction.A_TO_B)
        until("the refusal") { turns.size == 3 && finished() }
        assertEquals(Stage.ERROR, turns.last().stage)
        assertEquals("ElevenLabs does not provide translation", turns.last().error)
    }

    @Test
    fun stoppingTheActivityCancelsTheRunningTurn() {
        cloud(ProviderType.OPENAI, "openai")
        settings(stt = ProviderType.OPENAI)
        // A long silent clip keeps the turn listening until the activity stops it.
        microphone(silence(60_000))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        app.container.conversation.listen(Direction.A_TO_B)
        until("listening") { session.isListening() }
        // Pausing and stopping the activity must end recognition, clear the mode and cancel the
        // turn's scope.
        activity.pause().stop()
        until("the cancelled recognition") { !session.isListening() && session.stateFlow.value.mode == null }
        assertTrue(session.turnScope!!.isCancelled)
    }

    @Test
    fun theHistoryIsSavedAndANewContainerReadsItBackWithUnfinishedTurnsSettled() {
        app.container.conversation.submit("Good night", Direction.A_TO_B)
        until("the turn") { finished() }
        // startTurn returns the new turn's id, as the last check compares it with ids. The turn is
        // still unfinished when the history is saved.
        val unfinished = session.startTurn(Direction.A_TO_B, app.container.settingsStore.get(), false)
        session.updateTurn(unfinished) { it.copy(original = "my house") }
        session.saveHistory()

        // A new ScreenModel reads the saved history: the finished turn keeps its translation, and
        // the unfinished one comes back CANCELLED without one.
        val restored = ScreenModel(app).session.stateFlow.value.turns
        assertEquals(listOf("Buenas noches", ""), restored.map { it.translation })
        assertEquals(listOf(Stage.DONE, Stage.CANCELLED), restored.map { it.stage })

        app.container.conversation.delete(restored[0].id)
        // Deleting through the container also rewrites the saved history, since another new
        // ScreenModel sees only the unfinished turn.
        assertEquals(listOf(unfinished), ScreenModel(app).session.stateFlow.value.turns.map { it.id })
    }
}

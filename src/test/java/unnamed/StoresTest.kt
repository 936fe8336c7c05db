/*
 * Exercises the app's stores on a Robolectric application. These cover error-log redaction, its
 * 150-entry cap and file compaction, the crash flag and crash handler, settings read back by a
 * fresh repository, API keys kept out of plain preferences, and the share intent built from the
 * log. Each test first installs the software key store and then takes the application from
 * RuntimeEnvironment. Assertions read the last entries or sizes fixed by the cap, and ErrorLog is
 * used as a single shared object.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import email.sshah.kalibabel.KaliBabelApp
import email.sshah.kalibabel.data.AppSettings
import email.sshah.kalibabel.data.LogEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoresTest {
    private lateinit var app: KaliBabelApp

    @Before
    fun setUp() {
        // Installed before the application is fetched, so the key submissions in these tests have
        // a key store to use.
        SoftwareKeyStore.install()
        app = RuntimeEnvironment.getApplication() as KaliBabelApp
    }

    /**
     * The entries state holds an untyped list, so it is cast unchecked to LogEntry items.
     */
    @Suppress("UNCHECKED_CAST")
    private fun entries() = ErrorLog.entries.value as List<LogEntry>

    private fun logLines() = ErrorLog.logFile.readLines().filter { it.isNotBlank() }

    @Test
    fun savedKeysAndTokenPatternsAreRedacted() {
        // Submitting the key makes it a known secret. In the logged message below, that key, the
        // Bearer token, the password value and the sk- token each become [redacted], while
        // short=abc stays.
        app.container.keys.submit(ProviderType.OPENAI, "my-secret-openai-key-123")
        ErrorLog.log(LogLevel.ERROR, "Translate",
            "failed with my-secret-openai-key-123; Bearer abcdefgh12345 password=hunter2hunter2 sk-abcdefghijklmnop short=abc", null)
        val message = entries().last().message
        assertEquals("failed with [redacted]; Bearer [redacted] password=[redacted] [redacted] short=abc", message)
        // The line written to the log file must not hold the raw key either.
        assertFalse(logLines().last().contains("my-secret-openai-key-123"))
        // Redaction also covers the throwable's text kept in details, so token qwertyuiop12
        // becomes token [redacted].
        ErrorLog.warning("Net", "plain", RuntimeException("token qwertyuiop12"))
        assertTrue(entries().last().details.contains("token [redacted]"))
    }

    @Test
    fun logKeepsTheNewest150AndCompactsTheFile() {
        // 230 writes, numbered 0 to 229, leave the newest 150 in memory, which are entries 80 to
        // 229.
        repeat(230) { ErrorLog.log(LogLevel.WARNING, "T", "entry $it", null) }
        assertEquals(150, entries().size)
        assertEquals("entry 80", entries().first().message)
        assertEquals("entry 229", entries().last().message)
        // The file was rewritten with the newest 150 once it held 225 lines, then grew again.
        assertEquals(150 + 4, logLines().size)
        // Although the file holds 154 lines, readLogFile returns only the newest 150, ending with
        // entry 229.
        val reloaded = ErrorLog.readLogFile().map { (it as LogEntry).message }
        assertEquals(150, reloaded.size)
        assertEquals("entry 229", reloaded.last())
    }

    @Test
    fun crashFlagStaysDownOnceTheCrashIsSeen() {
        // Logging at CRASH level raises the flag, and clearCrashFlag lowers it.
        ErrorLog.log(LogLevel.CRASH, "Crash", "boom", IllegalStateException("boom"))
        assertEquals(true, ErrorLog.crashFlagFlow.value)
        ErrorLog.clearCrashFlag()
        assertEquals(false, ErrorLog.crashFlag.value)
        // After a restart the saved crash is still seen.
        ErrorLog.entries.updateState(null, ErrorLog.readLogFile())
        // Recomputing from entries reloaded off the file keeps the flag down, because the crash it
        // holds was already cleared.
        ErrorLog.updateCrashFlag()
        assertEquals(false, ErrorLog.crashFlag.value)
        // Waits 2 ms so the next crash lands on a later millisecond than the clearing, and
        // recomputing then raises the flag.
        Thread.sleep(2)
        ErrorLog.log(LogLevel.CRASH, "Crash", "again", null)
        ErrorLog.updateCrashFlag()
        assertEquals(true, ErrorLog.crashFlag.value)
    }

    @Test
    fun crashHandlerRecordsTheCrashThenCallsThePreviousHandler() {
        var handedOn: Throwable? = null
        // The lambda plays the previous handler. After the crash is recorded, the same throwable
        // must reach it.
        val handler = CrashHandler { _, e -> handedOn = e }
        val error = IllegalArgumentException("bad state")
        handler.uncaughtException(Thread.currentThread(), error)
        assertSame(error, handedOn)
        val entry = entries().last()
        assertEquals(LogLevel.CRASH, entry.level)
        assertTrue(entry.message.contains("bad state"))
        assertTrue(entry.details.contains("IllegalArgumentException"))
        assertTrue(logLines().last().contains("\"level\":\"CRASH\""))
        // The default uncaught-exception handler is a CrashHandler afterwards.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
    }

    @Test
    fun settingsUpdateIsReadBackByANewStore() {
        val store = app.container.settingsStore
        // Positional copy: the second argument sets languageA to fr-FR, the eleventh sets
        // silenceMs to 1200, and the remaining fields are passed back from it.
        store.update { AppSettings.copy(it, "fr-FR", it.languageB, it.sttProvider, it.translationProvider, it.ttsProvider,
            it.models, it.voices, it.providers, it.listenMode, 1200, it.preferStreamingStt, it.micSource, it.speechDetector,
            it.noiseSuppression, it.pauseMicWhileSpeaking, it.formality, it.contextTurns, it.glossary, it.customInstructions,
            it.fallbackToOnDevice, it.speculativeTranslation, it.autoSpeak, it.speechRate, it.earlySpeech, it.streamingTts,
            it.showLatency, it.keepScreenOn, it.faceToFace, it.showOriginal, 0) }
        assertEquals("fr-FR", store.settings.value.languageA)
        // A new repository reads from storage rather than the in-memory store, so this proves the
        // update was saved.
        val again = SettingsRepository(app)
        assertEquals("fr-FR", again.get().languageA)
        assertEquals(1200, again.get().silenceMs)
    }

    @Test
    fun apiKeySurvivesSaveAndIsGoneAfterClear() {
        val keys = app.container.keys
        // Surrounding spaces are trimmed on submit, as the read-back through ProviderInfo shows.
        keys.submit(ProviderType.DEEPL, "  deepl-key-0123456789:fx ")
        assertTrue(keys.hasKey(ProviderType.DEEPL))
        assertEquals("deepl-key-0123456789:fx", ProviderInfo(app).get(ProviderType.DEEPL))
        // Joins every value in the api_keys preferences to show the key text is not stored in
        // plain form.
        val stored = app.getSharedPreferences("api_keys", Context.MODE_PRIVATE).all.values.joinToString()
        assertFalse(stored.contains("deepl-key"))
        assertEquals(listOf("deepl-key-0123456789:fx"), keys.savedKeys())
        keys.clear(ProviderType.DEEPL)
        assertFalse(keys.hasKey(ProviderType.DEEPL))
        assertNull(keys.get(ProviderType.DEEPL))
    }

    @Test
    fun shareTextHoldsTheHeaderAndEveryEntryNewestFirst() {
        ErrorLog.log(LogLevel.WARNING, "Mic", "first problem", null)
        ErrorLog.log(LogLevel.ERROR, "Translate", "second problem", RuntimeException("cause"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Invoking the sharer starts a chooser that wraps a send intent with a subject and the log
        // text.
        ErrorLogSharer(activity).invoke()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("KaliBabel error log", send.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("KaliBabel 0.1.6-1-ga8d7df9 (17)\nAndroid "))
        // Each entry block shows the level, tag and version, then the message and the exception's
        // first line.
        assertTrue(text.contains("Error · Translate · 0.1.6-1-ga8d7df9 (17)\nsecond problem\njava.lang.RuntimeException: cause"))
        // Newest first: the later "second problem" entry comes before "first problem".
        assertTrue(text.indexOf("second problem") < text.indexOf("first problem"))
    }
}

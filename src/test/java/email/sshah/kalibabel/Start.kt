package email.sshah.kalibabel

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlin.system.exitProcess
import kotlinx.coroutines.cancel
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import standin.ProviderServer
import unnamed.SoftwareKeyStore

/**
 * The start: does the host's part under Robolectric. It creates KaliBabelApp and MainActivity as Android does,
 * starts the provider stand-in server, prints the screen after each action read from standard input, writes a PNG
 * of the screen, keeps played audio in a WAV file and prints what the system voice says.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartSession::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartSession {
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
    private val played = ByteArrayOutputStream()
    private var spoken = 0

    @Test
    fun run() {
        SoftwareKeyStore.install()
        val server = ProviderServer().start()
        println("Provider stand-in server: " + server.url("").trimEnd('/') + "  (a provider's Base URL is this address + /<family>, e.g. /openai)")
        // The device plays audio in real time: 24 kHz 16-bit mono is 48 bytes a millisecond.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> synchronized(played) { played.write(data) }; Thread.sleep(data.size / 48L) }
        // Its microphone hears silence in real time until a `mic` file is given.
        feedMic(null)
        // The user allows the microphone, and the device has a speech recognition service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val service = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "android.speech"; name = "Recognizer" } }
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), service)
        // It has a text-to-speech engine with a few voices.
        val engine = ServiceInfo().apply {
            packageName = "com.example.tts"; name = "TtsService"; nonLocalizedLabel = "Device speech engine"
            applicationInfo = ApplicationInfo().apply { flags = ApplicationInfo.FLAG_SYSTEM }
        }
        packages.addResolveInfoForIntent(Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), ResolveInfo().apply { serviceInfo = engine })
        for (tag in listOf("en-US", "es-ES", "fr-FR", "de-DE")) {
            ShadowTextToSpeech.addVoice(Voice("$tag-x-local", Locale.forLanguageTag(tag), Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        }
        val app = RuntimeEnvironment.getApplication() as KaliBabelApp
        var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        show(activity.window.decorView)
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            val root = activity.window.decorView
            when (command) {
                "quit" -> break
                "tap" -> find(root, rest)?.let { it.performClick() } ?: println("No control labelled '$rest'")
                "type" -> {
                    // The field is named by the first words of its label; the rest of the line is the text.
                    val words = rest.split(' ')
                    fun named(field: EditText) = label(field).split(' ').zip(words).takeWhile { (a, b) -> a.equals(b, true) }.size
                    val field = views(root).filterIsInstance<EditText>().maxByOrNull { named(it) }
                    val skip = field?.let { named(it) }?.takeIf { it < words.size } ?: 0
                    field?.setText(words.drop(skip).joinToString(" ")) ?: println("No text field")
                }
                "share" -> controller.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, rest))
                "mic" -> feedMic(File(rest))
                "say" -> say(rest)
                "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
                "wait" -> run(rest.toLongOrNull() ?: 1000)
                "restart" -> {
                    // The process ends: the activity goes, the session's coroutines stop; then the app starts again.
                    controller.pause().stop().destroy()
                    app.container.scope.cancel()
                    app.onCreate()
                    controller = Robolectric.buildActivity(MainActivity::class.java).setup()
                    activity = controller.get()
                }
                "crash" -> Thread { throw IllegalStateException(rest) }.apply { start(); join() }
                else -> println("Commands: tap <label>, type [<field>] <text>, share <text>, mic <wav file>, say <text>, back, wait <ms>, restart, crash <message>, quit")
            }
            run(300)
            // What the app opens, and what it puts on the clipboard.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("Opens: " + opened(it)) }
            val clip = clipboard().primaryClip?.getItemAt(0)?.text?.toString()
            if (clip != copied) println("Clipboard: $clip").also { copied = clip }
            if (activity.isFinishing) {
                println("MainActivity finished (the device's back leaves the app; the screens' own Back goes back)")
                break
            }
            show(activity.window.decorView)
        }
        controller.pause().stop().destroy()
        server.close()
    }

    private var voiceEngine: Any? = null
    private var copied: String? = null

    private fun clipboard() = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!

    /** An intent's action, data and shared text; a chooser's shared intent follows it. */
    private fun opened(intent: Intent): String {
        val shared = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "  → " + opened(it) } ?: ""
        return listOfNotNull(intent.action, intent.dataString, intent.getStringExtra(Intent.EXTRA_TEXT)).joinToString("  ") + shared
    }

    /** Runs the main looper for [ms] milliseconds of real time, so network answers and playback arrive. */
    private fun run(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            // The device's text-to-speech engine starts as soon as the app opens it; a new one has said nothing yet.
            ShadowTextToSpeech.getLastTextToSpeechInstance()?.takeIf { it !== voiceEngine }?.let {
                voiceEngine = it
                spoken = 0
                shadowOf(it).onInitListener?.onInit(TextToSpeech.SUCCESS)
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    private fun views(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun label(view: View): String = when (view) {
        is EditText -> (view.hint ?: view.contentDescription ?: "").toString()
        is TextView -> view.text.toString().ifEmpty { view.contentDescription?.toString() ?: "" }
        is ViewGroup -> view.contentDescription?.toString() ?: views(view).drop(1).filterIsInstance<TextView>().joinToString(" ") { label(it) }
        else -> view.contentDescription?.toString() ?: ""
    }

    private fun find(root: View, wanted: String): View? =
        views(root).filter { it.isClickable || it is Button }.let { candidates ->
            candidates.firstOrNull { label(it).equals(wanted, true) } ?: candidates.firstOrNull { label(it).contains(wanted, true) }
        }

    /** Every visible text, button, field and switch in order, with enabled and checked state; and a PNG. */
    private fun show(root: View) {
        val lines = views(root).mapNotNull { v ->
            val off = if (v.isEnabled) "" else " (disabled)"
            when (v) {
                is CompoundButton -> "[${if (v.isChecked) "x" else " "}] ${label(v)}$off"
                is EditText -> "{${label(v)}: ${if (v.transformationMethod != null) "•".repeat(v.text.length) else v.text}}$off"
                is Button -> "[${label(v)}]$off"
                is TextView -> label(v).takeIf { it.isNotBlank() }
                is SeekBar -> "<${v.progress}/${v.max}>"
                is ViewGroup -> if (v.isClickable && v.hasOnClickListeners()) "> (tap) ${label(v)}" else null
                else -> if (v.isClickable && label(v).isNotEmpty()) "[${label(v)}]$off" else null
            }
        }
        println("---- screen ----")
        lines.forEach(::println)
        println("----------------")
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { tts ->
            val said = shadowOf(tts).spokenTextList
            val voice = shadowOf(tts).currentVoice?.let { " (${it.name})" } ?: ""
            said.drop(spoken).forEach { println("System voice$voice: $it") }
            spoken = said.size
        }
        synchronized(played) { if (played.size() > 0) writeWav(File(out, "played.wav"), played.toByteArray(), 24000) }
        if (root.width > 0 && root.height > 0) runCatching {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** The WAV file's 16-bit mono samples become what the microphone hears, then silence; with no file, silence. */
    private fun feedMic(file: File?) {
        val bytes = file?.readBytes() ?: ByteArray(0)
        val data = bytes.copyOfRange(44.coerceAtMost(bytes.size), bytes.size)
        var offset = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                for (i in 0 until sizeInBytes) audioData[offsetInBytes + i] = if (offset < data.size) data[offset++] else 0
                Thread.sleep(sizeInBytes / 32L)
                return sizeInBytes
            }
        })
    }

    /** What the device's speech recognizer heard, delivered to the listening recognizer. */
    private fun say(text: String) {
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer() ?: return println("No recognizer is listening")
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
        shadowOf(recognizer).triggerOnResults(results)
    }

    private fun writeWav(file: File, pcm: ByteArray, rate: Int) {
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(pcm.size)
        file.writeBytes(header.array() + pcm)
    }
}

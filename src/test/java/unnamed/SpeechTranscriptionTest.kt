package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeechTranscriptionTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.close()

    /**
     * Maps each provider type to the class and integer argument used to build it. The
     * transcriber() result is unwrapped with !!, so a type whose object offers no transcriber
     * fails with a NullPointerException.
     */
    private fun transcriber(type: ProviderType, family: String, baseUrl: String = standIn.server.url(family)): Transcriber {
        val config = standIn.config(type, family, baseUrl = baseUrl)
        return when (type) {
            ProviderType.ASSEMBLYAI -> TranslationProvider(config, 1)
            ProviderType.ELEVENLABS -> VoiceProvider(config)
            ProviderType.CARTESIA -> ApiClient(config, 0)
            ProviderType.DEEPGRAM -> ApiClient(config, 1)
            ProviderType.GEMINI -> ApiClient(config, 2)
            else -> ApiClient(config, 3)
        }.transcriber()!!
    }

    @Test
    fun recordedSpeechIsTranscribedByEachFamily() = runBlocking {
        // At 16 samples per millisecond this is 32000 voiced plus 8000 silent samples, and the
        // 40000 total is passed as the sample count.
        val clip = voiced(2000) + silence(500)
        val families = listOf(
            Triple(ProviderType.CARTESIA, "cartesia", "ink-whisper"), Triple(ProviderType.GEMINI, "gemini", "gemini-2.5-flash"),
            Triple(ProviderType.OPENAI, "openai", "whisper-1"), Triple(ProviderType.DEEPGRAM, "deepgram", "nova-3"),
            Triple(ProviderType.ASSEMBLYAI, "assemblyai", "universal"), Triple(ProviderType.ELEVENLABS, "elevenlabs", "scribe_v2"),
        )
        for ((type, family, model) in families) {
            val result = transcriber(type, family).transcribe(recognition(model, terms = listOf("KaliBabel")), clip, clip.size)
            assertEquals(family, "Hello my friend good.", result.text)
        }
        // The Deepgram request must carry the language and key term as query parameters. The
        // AssemblyAI job carries them in its JSON body instead, with en-US cut to en.
        val deepgram = standIn.server.requests.first { it.family == "deepgram" }.url
        assertEquals("en-US", deepgram.queryParameter("language"))
        assertEquals("KaliBabel", deepgram.queryParameter("keyterm"))
        val job = standIn.server.requests.first { it.path == "/v2/transcript" }.text
        assertTrue(job, job.contains("\"language_code\":\"en\"") && job.contains("\"keyterms_prompt\":[\"KaliBabel\"]"))
    }

    private suspend fun live(transcriber: Transcriber, model: String, clip: List<ShortArray>): List<TranscriptEvent> {
        // The unlimited channel lets every frame be sent before collection starts, and closing it
        // is what lets the stream finish so toList returns. The timeout turns a stream that never
        // ends into a failure.
        val audio = Channel<ShortArray>(Channel.UNLIMITED)
        clip.forEach { audio.send(it) }
        audio.close()
        return withTimeout(10_000) { transcriber.stream(recognition(model), audio).toList() }
    }

    @Test
    fun liveSessionsGivePartialsThenTheFinalText() = runBlocking {
        // 32000 voiced and 24000 silent samples, cut into 35 frames of 1600 samples.
        val clip = frames(voiced(2000), silence(1500))
        val eu = "http://api.eu.assemblyai.test"
        val sessions = listOf(
            live(transcriber(ProviderType.DEEPGRAM, "deepgram"), "nova-3", clip),
            live(transcriber(ProviderType.ASSEMBLYAI, "assemblyai", eu), "universal-streaming-english", clip),
            live(transcriber(ProviderType.ELEVENLABS, "elevenlabs"), "scribe_v2_realtime", clip),
        )
        for (events in sessions) {
            val first = events.first()
            assertTrue(events.toString(), first is PartialTranscript && first.text.trimEnd('.').equals("hello", true))
            assertEquals(listOf("Hello my friend good."), events.filterIsInstance<FinalTranscript>().map { it.text })
        }
        assertTrue(standIn.asked.any { it.host == "streaming.eu.assemblyai.com" && it.queryParameter("format_turns") == "true" })
        // Only text messages on elevenlabs sockets are kept, and the last of them must commit the
        // turn.
        val scribe = standIn.server.socketMessages.filter { it.path.startsWith("elevenlabs") }.mapNotNull { it.text }
        assertTrue(scribe.last(), scribe.last().contains("\"commit\":true"))
    }

    @Test
    fun droppedLiveSessionIsFinishedByUpload() = runBlocking {
        for ((type, family, model) in listOf(Triple(ProviderType.DEEPGRAM, "deepgram", "nova-3"),
            Triple(ProviderType.ASSEMBLYAI, "assemblyai", "universal-streaming-english"))) {
            standIn.server.dropNextSocketAfter(2, family)
            val stop = CompletableDeferred<Unit>()
            val mic = flow {
                for (frame in frames(voiced(3000), silence(300))) {
                    emit(ShortArrays.toLittleEndianBytes(frame))
                    delay(5)
                }
                stop.complete(Unit)
            }
            val recognizer = TranscriberRecognizer(transcriber(type, family), family)
            val events = withTimeout(15_000) { recognizer.transcribe(mic, recognition(model, continuous = true), stop).toList() }
            val finals = events.filter { it.isFinal }
            assertTrue("$family $events", finals.isNotEmpty() && finals.first().text.startsWith("Hello"))
            assertTrue(standIn.server.requests.any { it.family == family && it.method == "POST" && it.path in setOf("/v1/listen", "/v2/upload") })
        }
    }

    @Test
    fun recordedUtterancesAreCutAndTranscribedOneByOne() = runBlocking {
        val stop = CompletableDeferred<Unit>()
        val mic = flow {
            // 1000 ms voice, 1000 ms silence, 1500 ms voice and 1000 ms silence make 45 frames.
            // Each 1000 ms gap is longer than the 700 given to the Endpointer, and the two
            // different final texts show each utterance was sent on its own.
            for (frame in frames(voiced(1000), silence(1000), voiced(1500), silence(1000))) emit(ShortArrays.toLittleEndianBytes(frame))
            stop.complete(Unit)
        }
        val recognizer = TranscriberRecognizer(transcriber(ProviderType.OPENAI, "openai"), "OpenAI")
        val events = recognizer.transcribeSegments(recognition("whisper-1", continuous = true), "OpenAI", mic,
            Endpointer(700, EnergyVoiceDetector()), stop, ListenMode.CONTINUOUS).toList()
        assertEquals(listOf("Hello my.", "Hello my friend."), events.map { it.text })
        assertTrue(events.all { it.isFinal })
    }
}

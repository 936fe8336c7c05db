/*
 * Checks that each provider's speaker returns audio in the expected event form and byte order, and
 * that a word-streamed reply is spoken and a dropped socket is reported. bytes gathers the chunks
 * of a RawStream or Stream event into one array, and Audio.speak gives the reference bytes for a
 * text, sample rate and voice. wordStream feeds three fragments through a closed channel to the
 * streamer and records the text it reports as spoken. tearDown closes the StandIn after each test.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Audio

@RunWith(RobolectricTestRunner::class)
class SpeechSynthesisTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.close()

    /**
     * Chunks are folded in arrival order, so reordered or missing chunks change the result; any
     * other event type fails.
     */
    private suspend fun Any.bytes(): ByteArray = when (this) {
        is TtsEvent.RawStream -> chunks.toList()
        is TtsEvent.Stream -> chunks.toList()
        else -> error("unexpected $this")
    }.fold(ByteArray(0)) { all, chunk -> all + chunk }

    private fun request(model: String, voice: String?) = SpeechRequest("Hello there", english(), model, voice, 1f, null)

    @Test
    fun spokenSentenceArrivesAsPcmInOrder() = runBlocking {
        // Each case pairs a client and a request with the voice its audio should use. Where the
        // request passes null, that is the voice the provider picks by default.
        val cases = listOf(
            Triple(ApiClient(standIn.config(ProviderType.CARTESIA, "cartesia"), 0), request("sonic-3", "c0a1-calm-en"), "c0a1-calm-en"),
            Triple(ApiClient(standIn.config(ProviderType.DEEPGRAM, "deepgram"), 1), request("aura-2", null), "aura-2-thalia-en"),
            Triple(ApiClient(standIn.config(ProviderType.GEMINI, "gemini"), 2), request("gemini-2.5-flash-preview-tts", null), "Kore"),
            Triple(ApiClient(standIn.config(ProviderType.OPENAI, "openai"), 3), request("gpt-4o-mini-tts", "alloy"), "alloy"),
            Triple(VoiceProvider(standIn.config(ProviderType.ELEVENLABS, "elevenlabs")), request("eleven_flash_v2_5", "sv01aria"), "sv01aria"),
        )
        for ((provider, request, voice) in cases) {
            val event = provider.speaker()!!.synthesize(request)
            assertTrue(event is TtsEvent.RawStream)
            // The voice doubles as the failure message, so a mismatch names its case.
            assertArrayEquals(voice, Audio.speak("Hello there", 24000, voice), event.bytes())
        }
        // Groq answers with a WAV file, played as an encoded stream.
        val wav = ApiClient(standIn.config(ProviderType.GROQ, "openai"), 3).speaker()!!.synthesize(request("canopylabs/orpheus-v1-english", null))
        assertTrue(wav is TtsEvent.Stream)
        // The expected bytes are a WAV wrapping 24 kHz PCM in the troy voice, passed through as
        // encoded data.
        assertArrayEquals(Audio.wav(Audio.speak("Hello there", 24000, "troy"), 24000), wav.bytes())
    }

    private fun wordStream(spoken: StringBuilder): TtsEvent {
        // An unlimited channel takes every fragment at once through trySend. Closing it ends the
        // input, so collecting the audio can finish.
        val words = Channel<String>(Channel.UNLIMITED)
        listOf("Hello there. ", "How are ", "you?").forEach { words.trySend(it) }
        words.close()
        val provider = VoiceProvider(standIn.config(ProviderType.ELEVENLABS, "elevenlabs"))
        // The callback receives each piece of text as it is spoken; appended in order, the pieces
        // rebuild the reply.
        return provider.streamer()!!.stream(SpeechRequest("", english(), "eleven_flash_v2_5", "sv01aria", 1f, null), words) { spoken.append(it) }
    }

    @Test
    fun wordStreamedReplyIsSpokenAndItsDropReported() = runBlocking {
        val spoken = StringBuilder()
        val audio = wordStream(spoken).bytes()
        // Spoken text arrives a sentence at a time, each with a trailing space, the last one
        // included.
        assertEquals("Hello there. How are you? ", spoken.toString())
        // The expected audio joins separate renders of five pieces, which split the text
        // differently from the sentences that were sent.
        val expected = listOf("Hello", " there. ", "How", " are", " you? ").map { Audio.speak(it, 24000, "sv01aria") }
        assertArrayEquals(expected.reduce { a, b -> a + b }, audio)
        val sent = standIn.server.socketMessages.mapNotNull { it.text }
        // The first socket message carries the settings: speed 1.0 and the chunk schedule. After
        // it comes one message per sentence and then an empty text that ends the input.
        assertTrue(sent.first(), sent.first().contains("\"speed\":1.0") && sent.first().contains("\"chunk_length_schedule\":[50,120,160,250]"))
        assertEquals(listOf("{\"text\":\"Hello there. \"}", "{\"text\":\"How are you? \"}", "{\"text\":\"\"}"), sent.drop(1))

        // Dropping the next socket after two messages cuts the reply short. Collection then fails
        // with IOException, and only the first sentence is reported as spoken.
        standIn.server.dropNextSocketAfter(2, "elevenlabs")
        val cut = StringBuilder()
        val error = runCatching { wordStream(cut).bytes() }.exceptionOrNull()
        assertTrue("$error", error is IOException)
        assertEquals("Hello there. ", cut.toString())
    }
}

/*
 * Checks that the provider clients parse the voice lists, model lists and connection reports a
 * StandIn serves, and that privacy settings add query flags to requests. Each client is built from
 * standIn.config for a provider type and a server path. tearDown closes the StandIn after each
 * test. The privacy test clears the server's recorded requests on each pass and reads one flag
 * from each recorded request.
 */
package unnamed

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeechCataloguesTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.close()

    @Test
    fun voiceAndModelListsAreParsed() = runBlocking {
        val eleven = VoiceProvider(standIn.config(ProviderType.ELEVENLABS, "elevenlabs"))
        val voices = eleven.listVoices(null, null)
        assertEquals(7, voices.size)
        // The preview URL is expected on the server's URL for the path plus /preview/<id>.wav, so
        // preview links are built against the configured base.
        assertEquals(VoiceInfo("JBFqnCBsd6RMkjVDRZzb", "Narrator", "premade · male · british · conversational", listOf("en"),
            standIn.server.url("elevenlabs") + "/preview/JBFqnCBsd6RMkjVDRZzb.wav"), voices.first())
        assertEquals(listOf("eleven_flash_v2_5", "eleven_turbo_v2_5", "eleven_multilingual_v2", "eleven_v3"),
            eleven.listModels(Capability.TTS).map { it.id })
        assertEquals("Stand-in for Eleven Flash v2.5 · 4 languages", eleven.listModels(Capability.TTS).first().description)
        assertEquals("scribe_v2_realtime", eleven.listModels(Capability.STT).first().id)
        // testConnection turns the account reply into one status line, here naming the tier and
        // credits used out of the limit.
        assertEquals("Connected · tier free · 0 / 10000 credits used", eleven.testConnection())

        val cartesia = ApiClient(standIn.config(ProviderType.CARTESIA, "cartesia"), 0)
        assertEquals(6, cartesia.listVoices(null, null).size)
        assertEquals("c0a3-sol-es", cartesia.cartesiaVoiceFor(LanguageRegistry.findLanguage("es-ES")))

        val deepgram = ApiClient(standIn.config(ProviderType.DEEPGRAM, "deepgram"), 1)
        assertEquals(listOf("nova-2" to "5 languages · streaming", "nova-3" to "5 languages · streaming", "whisper-large" to "4 languages"),
            deepgram.listModels(Capability.STT).map { it.id to it.description })
        assertEquals("aura-2-julius-de", deepgram.deepgramVoiceFor(LanguageRegistry.findLanguage("de-DE"), "aura-2"))
        assertEquals("Connected · project Stand-in project", deepgram.testConnection())
    }

    @Test
    fun privacyFlagsAreSentWhenSet() = runBlocking {
        // One pass with privacy off and one with it on. Clearing the recorded requests first means
        // each pass sees only its own requests, exactly five of them.
        for (privacy in listOf(false, true)) {
            standIn.server.requests.clear()
            val eleven = VoiceProvider(standIn.config(ProviderType.ELEVENLABS, "elevenlabs", privacy))
            (eleven.speaker()!!.synthesize(SpeechRequest("Hi", english(), "", null, 1f, null)) as TtsEvent.RawStream).chunks.toList()
            eleven.listVoices(null, null)
            val deepgram = ApiClient(standIn.config(ProviderType.DEEPGRAM, "deepgram", privacy), 1)
            (deepgram.speaker()!!.synthesize(SpeechRequest("Hi", english(), "aura-2", "aura-2-thalia-en", 1f, null)) as TtsEvent.RawStream).chunks.toList()
            deepgram.transcriber()!!.transcribe(recognition("nova-3"), voiced(500), 8000)
            // Each request is read for enable_logging, or for mip_opt_out when that is absent.
            // With privacy on, the first three carry false and the last two true; with it off,
            // neither parameter is sent.
            val flags = standIn.server.requests.map { it.url.queryParameter("enable_logging") ?: it.url.queryParameter("mip_opt_out") }
            assertEquals(5, flags.size)
            if (privacy) assertEquals(listOf("false", "false", "false", "true", "true"), flags) else flags.forEach { assertNull(it) }
        }
        // After both passes only the privacy pass's requests remain, and the first is the
        // streaming speech request for the chosen voice id.
        assertTrue(standIn.server.requests.first().url.encodedPath.endsWith("/v1/text-to-speech/JBFqnCBsd6RMkjVDRZzb/stream"))
    }
}

/*
 * Checks the JSON form of AppSettings, Turn and LogEntry through their companions' serializers
 * with the default Json, and queries the provider and language registries directly. The tests pin
 * which fields may be omitted, which are required, how glossary text splits into pairs, and how
 * loose language tags resolve.
 */
package email.sshah.kalibabel.data

import email.sshah.kalibabel.pipeline.Turn
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.Capability
import unnamed.LanguageRegistry
import unnamed.ListenMode
import unnamed.LogLevel
import unnamed.ProviderRegistry
import unnamed.ProviderType
import unnamed.Region
import unnamed.Stage

@Suppress("UNCHECKED_CAST")
class DataModelTest {
    private val settingsSerializer = AppSettings.Companion.serializer() as KSerializer<AppSettings>
    private val turnSerializer = Turn.Companion.serializer() as KSerializer<Turn>
    private val logSerializer = LogEntry.Companion.serializer() as KSerializer<LogEntry>

    @Test
    fun settingsLeaveDefaultsOutAndRoundTrip() {
        // The default Json leaves out properties equal to their defaults, so settings with every
        // field at its default encode to an empty object.
        assertEquals("{}", Json.encodeToString(settingsSerializer, AppSettings()))
        val json = """{"languageA":"de-DE","sttProvider":"DEEPGRAM","models":{"OPENAI/TTS":"tts-1"},""" +
            """"providers":{"OLLAMA":{"baseUrl":"http://127.0.0.1:1","privacy":true}},"listenMode":"MANUAL",""" +
            """"silenceMs":900,"preferStreamingStt":false,"contextTurns":2,"speechRate":1.5,"faceToFace":true}"""
        val settings = Json.decodeFromString(settingsSerializer, json)
        assertEquals("de-DE", settings.languageA)
        // languageB is absent from the JSON, so this is its default; TTS, likewise absent,
        // resolves to ANDROID.
        assertEquals("es-ES", settings.languageB)
        assertEquals(ProviderType.DEEPGRAM, settings.providerFor(Capability.STT))
        assertEquals(ProviderType.ANDROID, settings.providerFor(Capability.TTS))
        assertEquals(ListenMode.MANUAL, settings.listenMode)
        assertEquals(900, settings.silenceMs)
        assertEquals(1.5f, settings.speechRate)
        assertTrue(settings.providerPrefs(ProviderType.OLLAMA).privacy)
        assertEquals(null, settings.providerPrefs(ProviderType.DEEPL).baseUrl)
        // Exact string equality on re-encoding holds only if the input's keys follow the property
        // order and each value in it differs from its default, since a default value would be
        // dropped.
        assertEquals(json, Json.encodeToString(settingsSerializer, settings))
        assertEquals(settings, Json.decodeFromString(settingsSerializer, Json.encodeToString(settingsSerializer, settings)))
    }

    @Test
    fun glossaryParsing() {
        val settings = Json.decodeFromString(settingsSerializer,
            """{"glossary":"# comment\n\n  hello => hola \na->b\nx = y = z\nkey: value\n=> dropped\nempty =>\nohm\na:b = c"}""")
        // parseGlossary's items are cast to Pair and rebuilt, so the list compares against typed
        // pairs.
        val pairs = settings.parseGlossary().map { (it as Pair<*, *>).first to it.second }
        // Traced from the input: the comment line, the blank line and '=> dropped' give nothing.
        // 'x = y = z' splits at the first '='. 'empty =>' and 'ohm' map to themselves. 'a:b = c'
        // keeps the colon in the key, so '=' wins over ':'.
        assertEquals(listOf("hello" to "hola", "a" to "b", "x" to "y = z", "key" to "value",
            "empty" to "empty", "ohm" to "ohm", "a:b" to "c"), pairs)
    }

    @Test
    fun turnNeedsIdAndDirectionAndKeepsActiveFields() {
        // Leaving out id, and then direction, each makes decoding fail, so both are required.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(turnSerializer, """{"direction":"A_TO_B"}""") }
        assertThrows(SerializationException::class.java) { Json.decodeFromString(turnSerializer, """{"id":3}""") }
        val turn = Json.decodeFromString(turnSerializer,
            """{"id":7,"direction":"B_TO_A","sourceTag":"es-ES","original":"hola","partial":true,"stage":"TRANSLATING",""" +
                """"metrics":{"sttMs":120,"speculative":true},"route":"Deepgram → OpenAI","createdAt":1000}""")
        assertEquals(7L, turn.id)
        assertEquals("hola", turn.original)
        assertEquals(Stage.TRANSLATING, turn.stage)
        assertTrue(turn.isActive)
        assertTrue(turn.partial)
        assertEquals(120L, turn.metrics.sttMs)
        assertTrue(turn.metrics.speculative)
        assertEquals("Deepgram → OpenAI", turn.route)
        assertEquals(1000L, turn.createdAt)
        assertEquals(turn, Json.decodeFromString(turnSerializer, Json.encodeToString(turnSerializer, turn)))
    }

    @Test
    fun logEntryRefusesMissingRequiredFields() {
        val full = mapOf("time" to "1", "level" to "\"ERROR\"", "source" to "\"stt\"", "message" to "\"boom\"")
        for (missing in full.keys) {
            // Each pass drops one key: for 'time' this gives the level, source and message only.
            // The map values are already JSON literals.
            val json = full.filterKeys { it != missing }.entries.joinToString(",", "{", "}") { "\"${it.key}\":${it.value}" }
            assertThrows(missing, SerializationException::class.java) { Json.decodeFromString(logSerializer, json) }
        }
        val entry = LogEntry(5L, LogLevel.CRASH, "app", "it broke", "")
        val json = Json.encodeToString(logSerializer, entry)
        // The entry's JSON has no details key yet decodes back equal, so that property is optional
        // with a default.
        assertFalse(json.contains("details"))
        assertEquals(entry, Json.decodeFromString(logSerializer, json))
    }

    @Test
    fun catalogueLookups() {
        assertEquals(ProviderType.entries, ProviderRegistry.providersByType.keys.toList())
        val deepl = ProviderRegistry.getProvider(ProviderType.DEEPL)
        assertEquals("latency_optimized", deepl.defaultModels[Capability.TRANSLATION])
        assertEquals(setOf(Capability.TRANSLATION), deepl.capabilities)
        assertTrue(deepl.requiresKey)
        assertFalse(ProviderRegistry.getProvider(ProviderType.OLLAMA).requiresKey)
        assertEquals("gpt-4o-mini-tts", ProviderRegistry.getProvider(ProviderType.OPENAI).defaultModels[Capability.TTS])
        val eu = ProviderRegistry.getProvider(ProviderType.ASSEMBLYAI).regions.map { it as Region }.first { it.code == "eu" }
        assertEquals("https://api.eu.assemblyai.com", eu.detail)
        // Padding, an underscore and a regional variant still resolve to the base language, while
        // lower-case es-mx finds its own regional entry.
        assertEquals("German", LanguageRegistry.findLanguage(" de_AT ").displayName)
        assertEquals("Spanish (Latin America)", LanguageRegistry.findLanguage("es-mx").displayName)
        // A three-letter code matches a two-letter entry, and below, a three-letter tag stored in
        // settings resolves the same way.
        assertTrue(LanguageRegistry.matchesTag(LanguageRegistry.findLanguage("nb-NO"), "nob"))
        assertEquals("German", AppSettings().copyLanguageA("deu").languageALocale().displayName)
    }

    /**
     * Builds settings through the decoder with only languageA set, so every other field keeps its
     * default.
     */
    private fun AppSettings.copyLanguageA(tag: String) =
        Json.decodeFromString(settingsSerializer, """{"languageA":"$tag"}""")
}

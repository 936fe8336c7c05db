package unnamed

/** A model a provider offers for a capability, as the model picker lists it. */
data class ModelInfo(val id: String, val name: String, val description: String? = null)

/** A voice a provider offers; languages are tags or codes, sample a preview URL. */
data class VoiceInfo(
    val id: String,
    val name: String,
    val description: String? = null,
    val languages: List<String> = emptyList(),
    val sample: String? = null,
)

/** One piece of translated text as a stream delivers it. */
data class TextChunk(val text: String)

/** One server-sent event: its event type (null when unnamed) and data. */
data class ResponseEvent(val type: String?, val data: String)

/** A finished transcript and the language the provider heard, when it says. */
data class TranscriptResult(val text: String, val detectedLanguage: String?)

/** A translation answer that is not streamed. */
data class TranslationResult(val translatedText: String, val detectedLanguage: String? = null)

/** An earlier turn, given to the translator as context. */
data class HistoryEntry(val language: LanguageCode, val original: String, val translation: String)

/**
 * How to recognise speech: the expected language (null when either may be spoken), the
 * candidates, the model, terms to listen for, the pause that ends an utterance, whether listening
 * goes on after it, and a listener for the input level.
 */
class RecognitionConfig(
    @JvmField val language: LanguageCode?,
    @JvmField val languages: List<LanguageCode>,
    @JvmField val model: String,
    @JvmField val keyterms: List<String>,
    @JvmField val endpointingMs: Long,
    @JvmField val continuous: Boolean,
    @JvmField val onLevel: (Float) -> Unit,
)

/**
 * One text to translate: the languages (source null when it must be detected), the model, the
 * system prompt built for it, recent turns for context and the register.
 */
class TranslationRequest(
    @JvmField val text: String,
    @JvmField val source: LanguageCode?,
    @JvmField val target: LanguageCode?,
    @JvmField val firstLanguage: LanguageCode,
    @JvmField val secondLanguage: LanguageCode,
    @JvmField val autoDetect: Boolean,
    @JvmField val model: String,
    @JvmField val prompt: String,
    @JvmField val recentTurns: List<HistoryEntry>,
    @JvmField val formality: Formality,
)

package unnamed

import java.util.Locale

/** Tells from a model id on an OpenAI-compatible /models list which capability it serves. */
object ModelFilter {
    private val speechToText = listOf("whisper", "transcribe", "stt", "voxtral")
    private val textToSpeech = listOf("tts", "speech", "orpheus", "kokoro", "voice")
    private val notChat = listOf("embed", "moderation", "image", "dall-e", "rerank", "guard", "audio", "realtime", "search")

    @JvmStatic
    fun supports(id: String, capability: Capability): Boolean {
        val lower = id.lowercase(Locale.ROOT)
        return when (capability) {
            Capability.STT -> speechToText.any { lower.contains(it) }
            Capability.TTS -> textToSpeech.any { lower.contains(it) } && speechToText.none { lower.contains(it) }
            Capability.TRANSLATION -> (speechToText + textToSpeech + notChat).none { lower.contains(it) }
        }
    }
}

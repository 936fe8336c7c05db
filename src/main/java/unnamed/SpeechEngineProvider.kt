/*
 * Speech provider that hands out fixed on-device translation, system recognition and TTS services,
 * all created once when the object is built. listModels describes the model choices for each
 * capability, while testConnection probes the platform and sums up recognizer and TTS availability
 * as a single text line. Loading the TTS engine list, preloading and listing voices are passed on
 * to the SystemSpeech backend.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.speech.SpeechRecognizer

class SpeechEngineProvider (
    config: ProviderConfig,
    val backend: SystemSpeech,
    offlineTranslator: OfflineTranslator,
    languageDetector: LanguageDetector,

) : BaseProvider (config) {
    val offlineTranslator: OfflineTranslator = offlineTranslator
    val languageDetector: LanguageDetector = languageDetector
    /**
     * translator() and recognizer() return these same instances on every call rather than building
     * new ones.
     */
    val onDeviceTranslator = OnDeviceServices(this, 3)
    val systemRecognizer = OnDeviceServices(config, 2)
    val ttsHandler = TtsHandler(this)
    override fun recognizer(): Recognizer {
        return systemRecognizer
    }

    override fun translator(): Translator {
        return onDeviceTranslator
    }
    override fun speaker(): ModelService {
        return ttsHandler
    }
    override suspend fun listModels(
        capability: Capability,
    ): List<ModelInfo> {
        // The shape of the result differs by capability: TRANSLATION gives a fixed list, STT
        // builds a list, and TTS returns whatever the backend loads.
        return when (capability) {
            Capability.TRANSLATION -> listOf(ModelInfo(
                id = "mlkit",
                name = "ML Kit on-device",
                description = "Offline · ~59 languages · download once per language",
            ))
            Capability.STT -> buildList {
                add(ModelInfo(
                    id = "default",
                    name = "System recognizer",
                    description = "Google / OEM speech service; may use the network",
                ))
                // The SDK check comes first because isOnDeviceRecognitionAvailable exists only
                // from API 31. On older devices the list holds just the default entry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    SpeechRecognizer.isOnDeviceRecognitionAvailable(config.context as Context)) {
                    add(ModelInfo(
                        id = "on-device",
                        name = "On-device recognizer",
                        description = "Fully offline (download the language in Android settings)",
                    ))
                }
            }
            // Exceptions from the backend propagate from this branch, unlike in testConnection,
            // which catches them.
            Capability.TTS -> backend.loadTtsEngines()
        }
    }

    override suspend fun testConnection(): String {
        val ctx = config.context as Context
        val sttAvailable = SpeechRecognizer.isRecognitionAvailable(ctx)
        val onDeviceAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                SpeechRecognizer.isOnDeviceRecognitionAvailable(ctx)
        // A failure while loading engines reports 0 instead of failing the whole check.
        val ttsCount = try {
            backend.loadTtsEngines().size - 1
        } catch (error: Throwable) {
            0
        }
        // A sample result is "Speech recognizer: yes · on-device STT: no · TTS engines: 0".
        return "Speech recognizer: ${if (sttAvailable) "yes" else "missing"} · " +
                "on-device STT: ${if (onDeviceAvailable) "yes" else "no"} · " +
                "TTS engines: $ttsCount"
    }
    override suspend fun preloadModel(
        models: LinkedHashMap<Capability, String>
    ) {
        // With no TTS entry in the map, null is passed to openTts. Every throwable is swallowed,
        // so a failed preload never reaches the caller.
        try {
            val model = models[Capability.TTS] as String?
            backend.openTts(model)
        } catch (error: Throwable) {
            Unit
        }
    }
    override suspend fun listVoices(model: String?, language: LanguageCode?): List<VoiceInfo> {
        // The backend takes language first and model second, the reverse of this method's
        // parameters.
        return backend.listVoices(language, model)
    }
}

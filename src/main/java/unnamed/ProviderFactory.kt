package unnamed

import android.content.Context
import okhttp3.OkHttpClient

/**
 * Creates each provider's client from the catalogue, the saved key and the provider's settings.
 * The on-device provider needs the app context; its system voice and ML Kit packs are shared.
 */
class ProviderFactory @JvmOverloads constructor(
    private val client: OkHttpClient,
    private val keys: ProviderInfo,
    private val settings: SettingsRepository,
    private val context: Context? = null,
) : ProviderRegistry() {
    private val system by lazy { SystemSpeech(context ?: throw MissingProviderException("The on-device provider needs the app context")) }
    private val mlKit = OnDeviceMlKit()

    override fun getLanguageDetector(): LanguageDetector = mlKit

    override fun create(type: ProviderType): BaseProvider {
        val definition = getProvider(type)
        val prefs = settings.get().providerPrefs(type)
        val region = (definition.regions as List<*>?)?.map { it as Region }?.firstOrNull { it.code == prefs.region }
        // A base URL the user entered wins over the region's, which wins over the catalogue's.
        val baseUrl = prefs.baseUrl?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
            ?: region?.detail ?: definition.defaultBaseUrl
        val config = ProviderConfig(client, definition, keys.get(type), prefs, baseUrl, context)
        return when (type) {
            ProviderType.ANDROID -> SpeechEngineProvider(config, system, mlKit, mlKit)
            ProviderType.CARTESIA -> ApiClient(config, 0)
            ProviderType.DEEPGRAM -> ApiClient(config, 1)
            ProviderType.GEMINI -> ApiClient(config, 2)
            ProviderType.ANTHROPIC -> TranslationProvider(config, 0)
            ProviderType.ASSEMBLYAI -> TranslationProvider(config, 1)
            ProviderType.COHERE -> TranslationProvider(config, 2)
            ProviderType.DEEPL -> TranslationProvider(config, 3)
            ProviderType.OLLAMA, ProviderType.OLLAMA_CLOUD -> OllamaProvider(config)
            ProviderType.ELEVENLABS -> VoiceProvider(config)
            else -> ApiClient(config, 3)
        }
    }

    /**
     * The voices the provider lists for a model (null for its default) and a language. The
     * voice picker's flag has no use the callers show, so it is not read.
     */
    suspend fun filterVoices(type: ProviderType, model: String?, language: LanguageCode, refresh: Boolean): List<VoiceInfo> =
        create(type).listVoices(model, language)
}

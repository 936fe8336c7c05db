package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The streamed request a chat translator sends, retried once without a parameter the server rejects by name. */
@Suppress("UNCHECKED_CAST")
private fun retrying(builder: ActionLambda, config: ProviderConfig, model: String, rejectable: List<String>): Flow<String> =
    FunctionFactory.createFunction(builder, config.baseUrl + "/" + model, rejectable) as Flow<String>

/** Gemini's translator (tag 17): streamGenerateContent. */
class GeminiTranslator(
    private val client: ApiClient,
    private val config: ProviderConfig,
    private val tag: Byte,
) : Translator {
    override fun translate(request: TranslationRequest): Flow<String> =
        retrying(ActionLambda(client, request, config, 11), config, request.model, listOf("temperature", "thinking"))
}

/** Anthropic's (tag 3) and Cohere's (tag 7) translator: their streamed chat endpoints. */
class ChatTranslator(
    private val provider: TranslationProvider,
    private val config: ProviderConfig,
    private val tag: Byte,
) : Translator {
    override fun translate(request: TranslationRequest): Flow<String> =
        retrying(ActionLambda(config, provider, request, (if (tag.toInt() == 3) 1 else 3).toByte()), config, request.model, listOf("temperature"))
}

/** Ollama's translator (tag 29): /api/chat, which may refuse the "think" option. */
class OllamaTranslator(
    private val provider: OllamaProvider,
    private val config: ProviderConfig,
    private val tag: Byte,
) : Translator {
    override fun translate(request: TranslationRequest): Flow<String> =
        retrying(ActionLambda(config, provider, request, 15), config, request.model, listOf("think"))
}

/**
 * DeepL's translator (tag 15): one answer, not streamed. Without a known source language it
 * translates into the second language, or into the first when DeepL heard the second.
 */
class DeepLTranslator(private val provider: TranslationProvider, private val tag: Byte) : Translator {
    override fun translate(request: TranslationRequest): Flow<String> = flow {
        val target = request.target ?: request.secondLanguage
        var result = provider.translateText(request, request.source, target)
        if (request.target == null && result.detectedLanguage?.lowercase() == target.languageCode) {
            result = provider.translateText(request, request.source, request.firstLanguage)
        }
        emit(result.translatedText)
    }

    override fun hasHeader(): Boolean = false
}

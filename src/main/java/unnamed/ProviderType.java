package unnamed;

/** The providers of the catalogue, in ProviderRegistry's order: code reads the ordinals. */
public enum ProviderType {
    ANDROID,
    OPENAI,
    ANTHROPIC,
    GEMINI,
    ELEVENLABS,
    COMMAND_CODE,
    OLLAMA_CLOUD,
    OLLAMA,
    DEEPL,
    DEEPGRAM,
    ASSEMBLYAI,
    CARTESIA,
    GROQ,
    CEREBRAS,
    MISTRAL,
    COHERE,
    DEEPSEEK,
    XAI,
    OPENROUTER,
    TOGETHER,
    FIREWORKS,
    SAMBANOVA,
    MOONSHOT,
    QWEN,
    ZAI,
    HUGGINGFACE,
    CUSTOM_OPENAI
}

/*
 * Turns a SpeechRequest into a TtsEvent by posting JSON to one of four text-to-speech HTTP
 * endpoints, chosen by the mode byte fixed at construction. Each branch treats cloudProvider as an
 * ApiClient for headers, URLs and default voices, and fills a blank voice or model with a default.
 * It builds the body with kotlinx.serialization and sends it with OkHttp through config.client.
 * Responses requested as headerless PCM come back as RawStream. The last branch returns Stream
 * when it has asked for WAV.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.Request

class SpeechSynthesizer(
    private val cloudProvider: BaseProvider,
    private val config: ProviderConfig,
    private val mode: Byte
) : ModelService {
    /**
     * Modes 0, 1 and 2 each select their own branch, and every other value, including negative
     * bytes, uses the final branch.
     */
    override suspend fun synthesize(request: SpeechRequest): TtsEvent {
        when (mode.toInt()) {
            0 -> {
                val provider = cloudProvider as ApiClient
                val transcript = request.transcript
                val language = request.language
                // A null, empty or whitespace-only voice is replaced by the provider's default for
                // the language, so the body always carries a voice id.
                val voice = request.voice?.takeIf { !it.isBlank() }
                    ?: provider.cartesiaVoiceFor(language)
                val model = if (request.model.isBlank()) "sonic-3" else request.model
                val json = buildJsonObject {
                    put("model_id", model)
                    put("transcript", transcript)
                    putJsonObject("voice") {
                        put("mode", "id")
                        put("id", voice)
                    }
                    // Raw 16-bit little-endian PCM at 24000 Hz, with no container, is what
                    // TtsEvent.RawStream wraps below.
                    putJsonObject("output_format") {
                        put("container", "raw")
                        put("encoding", "pcm_s16le")
                        put("sample_rate", 24000)
                    }
                    put("language", language.languageCode)
                    // Speed is sent only when it differs from 1.0, and it is clamped first: 2.0
                    // becomes 1.5, 0.4 becomes 0.6, and 1.2 passes through unchanged.
                    if (request.speed != 1.0f) {
                        putJsonObject("generation_config") {
                            put("speed", request.speed.coerceIn(0.6f, 1.5f).toDouble())
                        }
                    }
                }
                val url = config.baseUrl + "/tts/bytes"
                val client = config.client
                val builder = Request.Builder()
                builder.url(url)
                builder.addHeaders(provider.cartesiaHeaders())
                builder.method("POST", jsonBody(json))
                return TtsEvent.RawStream(downloadBytes(client, builder.build(), provider.providerName()))
            }

            1 -> {
                val provider = cloudProvider as ApiClient
                // The model, which defaults to aura-2, is used only to pick a default voice, and
                // the URL's model parameter carries the voice value.
                val model = request.model.takeIf { !it.isBlank() } ?: "aura-2"
                val voice = request.voice?.takeIf { !it.isBlank() }
                    ?: provider.deepgramVoiceFor(request.language, model)
                // These parameters ask for linear16 at 24000 Hz with no container, the same raw
                // shape as branch 0. Request.speed is not sent in this branch.
                val url = provider.deepgramUrl(
                    "v1/speak",
                    "model" to voice, "encoding" to "linear16", "sample_rate" to "24000", "container" to "none"
                )
                val json = buildJsonObject { put("text", request.transcript) }
                val builder = Request.Builder()
                builder.url(url)
                builder.addHeaders(provider.deepgramHeaders())
                builder.method("POST", jsonBody(json))
                return TtsEvent.RawStream(downloadBytes(config.client, builder.build(), provider.providerName()))
            }

            2 -> {
                val provider = cloudProvider as ApiClient
                val voice = request.voice?.takeIf { !it.isBlank() } ?: "Kore"
                // Speed becomes wording in the prompt. Above 1.15 it adds " at a brisk pace",
                // below 0.85 it adds " slowly", and 0.85 to 1.15 inclusive add nothing. For
                // example, 1.2 yields "Say naturally at a brisk pace in …".
                val speedRange = when {
                    request.speed > 1.15f -> " at a brisk pace"
                    request.speed < 0.85f -> " slowly"
                    else -> ""
                }
                val json = buildJsonObject {
                    putJsonArray("contents") {
                        addJsonObject {
                            put("role", "user")
                            putJsonArray("parts") {
                                addJsonObject {
                                    put(
                                        "text",
                                        "Say naturally${speedRange} in ${request.language.displayName}: ${request.transcript}"
                                    )
                                }
                            }
                        }
                    }
                    putJsonObject("generationConfig") {
                        putJsonArray("responseModalities") { add("AUDIO") }
                        putJsonObject("speechConfig") {
                            putJsonObject("voiceConfig") {
                                putJsonObject("prebuiltVoiceConfig") {
                                    put("voiceName", voice)
                                }
                            }
                        }
                    }
                }
                // Request.model is passed unchanged, with no default, unlike the other branches.
                val url = provider.geminiStreamUrl(request.model)
                val builder = Request.Builder()
                builder.url(url)
                builder.addHeaders(provider.geminiHeaders())
                builder.method("POST", jsonBody(json))
                // The executed call is wrapped in nested ProducerWrapper and ResponseLambda
                // objects and then cast to Flow<ByteArray>. Generic erasure means the element type
                // is not checked at runtime, so the wrappers must really emit byte arrays.
                @Suppress("UNCHECKED_CAST")
                return TtsEvent.RawStream(
                    ProducerWrapper(
                        ResponseLambda(ProducerWrapper(execute(config.client, builder.build(), provider.providerName()), 2), null, provider, 12),
                        2
                    ) as Flow<ByteArray>
                )
            }

            else -> {
                val provider = cloudProvider as ApiClient
                val keepAlive = provider.config
                // ensureKey is called before any body, header or request is built.
                provider.ensureKey()
                val model = request.model
                val voice = request.voice?.takeIf { !it.isBlank() }
                    ?: when (keepAlive.settings.type.ordinal) {
                        12 -> if (model.contains("arabic")) "fahad" else "troy"

                        19 -> if (model.contains("kokoro", ignoreCase = true)) "af_alloy" else "helpful woman"

                        else -> "alloy"
                    }
                val json = buildJsonObject {
                    put("model", model)
                    put("input", request.transcript)
                    put("voice", voice)
                    // Only an OPENAI provider type is asked for pcm, and every other type is asked
                    // for wav.
                    put("response_format", if (keepAlive.settings.type == ProviderType.OPENAI) "pcm" else "wav")
                    if (request.speed != 1.0f) put("speed", request.speed.toDouble())
                    // Instructions are added only when the type is OPENAI and the model name
                    // contains "gpt-4o". Both conditions must hold.
                    if (keepAlive.settings.type == ProviderType.OPENAI && model.contains("gpt-4o")) {
                        put(
                            "instructions",
                            "Speak naturally and clearly in ${request.language.displayName}, like a friendly live interpreter."
                        )
                    }
                }
                val url = config.baseUrl + "/audio/speech"
                val client = config.client
                val builder = Request.Builder()
                builder.url(url)
                builder.addHeaders(provider.compatibleHeaders())
                builder.method("POST", jsonBody(json))
                // This local shadows the SpeechRequest parameter, so after this line "request"
                // means the HTTP request, and speech fields must be read above it.
                val request = builder.build()
                val body = downloadBytes(client, request, provider.providerName())
                // This repeats the format test from the body, so the two must change together. A
                // pcm body has no header and is wrapped as RawStream, while wav keeps its
                // container and becomes Stream.
                return when (if (keepAlive.settings.type == ProviderType.OPENAI) "pcm" else "wav") {
                    "pcm" -> TtsEvent.RawStream(body)
                    else -> TtsEvent.Stream(body)
                }
            }
        }
    }
}

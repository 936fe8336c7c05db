package unnamed

import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Picks one of four request shapes by mode; every value other than 0, 1 and 2 takes the last
 * branch. Every branch casts cloudProvider to ApiClient and throws if it is another type.
 */
class TtsRequestCoroutine(
    private val cloudProvider: BaseProvider,
    private val config: HttpContext,
    private val mode: Byte
) : ModelService {
    override suspend fun run(request: SpeechRequest): Any? {
        when (mode.toInt()) {
            0 -> {
                val provider = cloudProvider as ApiClient
                val transcript = request.transcript
                val language = request.language
                // A blank voice counts as absent, so the provider picks a voice for the language.
                val voice = request.voice?.takeIf { !it.isBlank() }
                    ?: provider.resolveVoice(language)
                val model = if (request.model.isBlank()) "sonic-3" else request.model
                val json = buildJsonObject {
                    put("model_id", model)
                    put("transcript", transcript)
                    putJsonObject("voice") {
                        put("mode", "id")
                        put("id", voice)
                    }
                    // Raw 16-bit little-endian PCM at 24000 Hz, with no container, is what
                    // PcmResponse wraps below.
                    putJsonObject("output_format") {
                        put("container", "raw")
                        put("encoding", "pcm_s16le")
                        put("sample_rate", 24000)
                    }
                    put("language", language.code)
                    // generation_config is sent only when speed differs from 1.0. The speed is
                    // clamped to 0.6..1.5, so 2.0 goes out as 1.5.
                    if (request.speed != 1.0f) {
                        putJsonObject("generation_config") {
                            put("speed", request.speed.coerceIn(0.6f, 1.5f).toDouble())
                        }
                    }
                }
                val url = config.baseUrl + "/tts/bytes"
                val client = config.client
                val builder = RequestBuilder()
                builder.url(url)
                HttpExecutor.addHeaders(builder, provider.headers())
                builder.method("POST", HttpExecutor.body(json))
                return PcmResponse(HttpExecutor.execute(client, HttpContext(builder), provider.timeout()))
            }

            1 -> {
                val provider = cloudProvider as ApiClient
                val model = request.model.takeIf { !it.isBlank() } ?: "aura-2"
                val voice = request.voice?.takeIf { !it.isBlank() }
                    ?: provider.resolveModelVoice(request.language, model)
                // The resolved voice, not the model, is sent as the "model" query parameter. The
                // model only steers which voice is resolved.
                val url = provider.buildUrl(
                    "v1/speak",
                    "model" to voice, "encoding" to "linear16", "sample_rate" to "24000", "container" to "none"
                )
                val json = buildJsonObject { put("text", request.transcript) }
                val builder = RequestBuilder()
                builder.httpUrl = url
                HttpExecutor.addHeaders(builder, provider.speakHeaders())
                builder.method("POST", HttpExecutor.body(json))
                return PcmResponse(HttpExecutor.execute(config.client, HttpContext(builder), provider.timeout()))
            }

            2 -> {
                val provider = cloudProvider as ApiClient
                val voice = request.voice?.takeIf { !it.isBlank() } ?: "Kore"
                // Speed becomes words in the prompt rather than a number. Above 1.15 it reads
                // "brisk", below 0.85 it reads "slowly", and 1.1 adds nothing.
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
                                        "Say naturally${speedRange} in ${request.language.name}: ${request.transcript}"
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
                val url = provider.streamUrl(request.model)
                val builder = RequestBuilder()
                builder.url(url)
                HttpExecutor.addHeaders(builder, provider.generateHeaders())
                builder.method("POST", HttpExecutor.body(json))
                // The streamed response is wrapped again here rather than read whole like the
                // other branches.
                return PcmResponse(
                    ProducerWrapper(
                        SpeechRecognitionCoroutine(config, HttpContext(builder), provider, null, 9),
                        2
                    )
                )
            }

            else -> {
                val provider = cloudProvider as ApiClient
                val keepAlive = provider.config
                provider.reset()
                val model = request.model
                val voice = request.voice?.takeIf { !it.isBlank() }
                    ?: when (keepAlive.details.type.ordinal) {
                        12 -> if (model.contains("arabic")) "fahad" else "troy"

                        19 -> if (model.contains("kokoro", ignoreCase = true)) "af_alloy" else "helpful woman"

                        else -> "alloy"
                    }
                val json = buildJsonObject {
                    put("model", model)
                    put("input", request.transcript)
                    put("voice", voice)
                    // Only OPENAI asks for raw pcm; all other types ask for wav. The return below
                    // repeats this test so the wrapper matches the format asked for.
                    put("response_format", if (keepAlive.details.type == ProviderType.OPENAI) "pcm" else "wav")
                    if (request.speed != 1.0f) put("speed", request.speed.toDouble())
                    // Instructions are sent only to OPENAI models whose name contains "gpt-4o".
                    if (keepAlive.details.type == ProviderType.OPENAI && model.contains("gpt-4o")) {
                        put(
                            "instructions",
                            "Speak naturally and clearly in ${request.language.name}, like a friendly live interpreter."
                        )
                    }
                }
                val url = config.baseUrl + "/audio/speech"
                val client = config.client
                val builder = RequestBuilder()
                builder.url(url)
                HttpExecutor.addHeaders(builder, provider.audioHeaders())
                builder.method("POST", HttpExecutor.body(json))
                // This shadows the request parameter, so every field of the speech request must be
                // read above this line.
                val request = HttpContext(builder)
                val body = HttpExecutor.execute(client, request, provider.timeout())
                return when (if (keepAlive.details.type == ProviderType.OPENAI) "pcm" else "wav") {
                    "pcm" -> PcmResponse(body)
                    else -> ResponseBody(body)
                }
            }
        }
    }
}

package unnamed

import email.sshah.kalibabel.data.ProviderPrefs
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.sin
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import standin.ProviderServer

/** 16 kHz speech-like audio: a loud tone for [ms] milliseconds. */
fun voiced(ms: Int): ShortArray = ShortArray(16 * ms) { (8000 * sin(2 * PI * 300 * it / 16000.0)).toInt().toShort() }

fun silence(ms: Int) = ShortArray(16 * ms)

/** The clips joined and cut into 100 ms frames, as the microphone delivers them. */
fun frames(vararg clips: ShortArray): List<ShortArray> =
    clips.reduce { a, b -> a + b }.toList().chunked(1600).map { it.toShortArray() }

fun english(): LanguageCode = LanguageRegistry.findLanguage("en-US")

fun recognition(model: String, language: LanguageCode? = english(), terms: List<String> = emptyList(), continuous: Boolean = false) =
    RecognitionConfig(language, listOf(english(), LanguageRegistry.findLanguage("es-ES")), model, terms, 700, continuous) {}

/**
 * The provider stand-in server with a client that sends every host there (the streaming hosts the
 * code fixes included), keeping the URLs that were asked for.
 */
class StandIn : Closeable {
    val server = ProviderServer().start()
    val asked = CopyOnWriteArrayList<HttpUrl>()
    private val local = server.url("").toHttpUrl()
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url
        asked += url
        if (url.host == local.host && url.port == local.port) return@addInterceptor chain.proceed(chain.request())
        val family = if (url.host.contains("assemblyai")) "assemblyai" else url.pathSegments.first()
        val moved = url.newBuilder().scheme("http").host(local.host).port(local.port).encodedPath("/$family" + url.encodedPath).build()
        chain.proceed(chain.request().newBuilder().url(moved).build())
    }.build()

    fun config(type: ProviderType, family: String, privacy: Boolean = false, baseUrl: String = server.url(family)) =
        ProviderConfig(client, ProviderRegistry.getProvider(type), "test-key", ProviderPrefs(baseUrl, null, privacy), baseUrl)

    override fun close() = server.close()
}

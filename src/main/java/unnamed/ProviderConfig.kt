package unnamed

import android.content.Context
import email.sshah.kalibabel.data.ProviderPrefs
import okhttp3.OkHttpClient

/** What a provider client needs: the HTTP client, its catalogue entry, saved key, options, base URL and (on-device provider) the app context. */
class ProviderConfig(
    @JvmField val client: OkHttpClient,
    @JvmField val settings: ProviderSettings,
    @JvmField val apiKeyRaw: String?,
    @JvmField val prefs: ProviderPrefs,
    @JvmField val baseUrl: String,
    @JvmField val context: Context? = null,
) {
    /** The saved key; a provider without one cannot be called. */
    fun apiKey(): String =
        apiKeyRaw?.trim()?.takeUnless { it.isEmpty() }
            ?: throw MissingProviderException("${settings.displayName} has no API key")
}

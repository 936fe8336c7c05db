package unnamed

import kotlinx.serialization.json.Json

/** The app's JSON settings: unknown keys from newer versions or servers are skipped. */
object JsonFields {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }
}

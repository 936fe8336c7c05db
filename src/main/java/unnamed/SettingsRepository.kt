/*
 * Keeps the settings in a MutableStateFlow, loaded once from shared preferences and offered
 * read-only as settings. update changes the value, then writes the whole object back as JSON under
 * one key.
 */
package unnamed

import android.content.Context
import email.sshah.kalibabel.data.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.serialization.KSerializer

/** The user's settings, saved as JSON in the preferences and offered as a StateFlow. */
class SettingsRepository(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    /**
     * This is declared after prefs because load reads prefs while the object is still being built.
     */
    private val state = MutableStateFlow(load())

    @JvmField
    val settings: StateFlow<AppSettings> = state.asStateFlow()

    fun get(): AppSettings = state.value

    fun update(transform: (AppSettings) -> AppSettings) {
        // updateAndGet may run transform more than once under contention, and apply writes in the
        // background.
        val next = state.updateAndGet(transform)
        prefs.edit().putString(KEY, JsonFields.json.encodeToString(serializer, next)).apply()
    }

    private fun load(): AppSettings {
        // A missing or unreadable string gives the defaults; an unreadable one stays stored until
        // the next update overwrites it.
        val saved = prefs.getString(KEY, null) ?: return AppSettings()
        return try {
            JsonFields.json.decodeFromString(serializer, saved)
        } catch (e: Exception) {
            ErrorLog.warning("Settings", "Saved settings could not be read; using the defaults", e)
            AppSettings()
        }
    }

    private companion object {
        const val KEY = "app_settings"

        @Suppress("UNCHECKED_CAST")
        val serializer = AppSettings.Companion.serializer() as KSerializer<AppSettings>
    }
}

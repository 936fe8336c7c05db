/*
 * Passes every message through unchanged, but each SettingsMessage first runs
 * orderedTranslationPipelineState with the given repository and settings.
 */
package unnamed

import email.sshah.kalibabel.data.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<*>.settingsFilteringCollector(
    settingsRepository: SettingsRepository,
    settings: AppSettings,
): Flow<*> =
    this.filter { message ->
        when (message) {
            is SettingsMessage -> {
                // This happens only while the flow is collected, once for each SettingsMessage
                // that arrives.
                orderedTranslationPipelineState(settingsRepository, settings)
                true
            }

            else -> true
        }
    }

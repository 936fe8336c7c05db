package unnamed

import email.sshah.kalibabel.data.AppSettings

/** A message that asks for the current settings to be applied (settingsFilteringCollector). */
interface SettingsMessage

/** Applies the given settings to the repository, the one effect a repository and a settings value give together. */
fun orderedTranslationPipelineState(settingsRepository: SettingsRepository, settings: AppSettings) {
    settingsRepository.update { settings }
}

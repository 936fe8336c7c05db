package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import email.sshah.kalibabel.data.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The provider page's "Test" button: runs the provider's connection test with the key typed in
 * the field (saved first when it differs from the stored one) and shows the outcome as a
 * (success, message) pair; the button is disabled while it runs.
 */
class ConnectionTest(
    @JvmField val type: ProviderType,
    @JvmField val model: ScreenModel,
    @JvmField val scope: CoroutineScope,
    @JvmField val apiKey: MutableState<Any?>,
    @JvmField val running: MutableState<Any?>,
    @JvmField val result: MutableState<Any?>,
    @JvmField val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any {
        running.value = true
        result.value = null
        scope.launch {
            result.value = try {
                val typed = (apiKey.value as String?).orEmpty().trim()
                if (typed.isNotEmpty() && typed != model.keys.get(type)) {
                    model.keys.submit(type, typed)
                }
                Pair(true, model.providers.create(type).testConnection())
            } catch (e: Exception) {
                Pair(false, ErrorFormatter.describeError(e))
            } finally {
                running.value = false
            }
        }
        return kotlin.Unit
    }
}

/** The offline section's download: fetches the on-device translation packs for languages A and B. */
class LaunchBlock(
    @JvmField val model: ScreenModel,
    @JvmField val settings: State<Any?>,
    @JvmField val label: MutableState<Any?>,
    completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = settings.value as AppSettings
        val a = current.languageALocale()
        val b = current.languageBLocale()
        val packs = model.providers.languageDetector as OfflineTranslator
        label.value = try {
            if (packs.missingModels(a, b).isNotEmpty()) {
                // Translating once makes the library fetch the packs it lacks.
                packs.translate("", a, b)
            }
            val missing = packs.missingModels(a, b)
            if (missing.isEmpty()) "Offline packs ready: ${a.displayName} ↔ ${b.displayName}"
            else "Not downloaded: " + missing.joinToString { it.displayName }
        } catch (e: Exception) {
            "Download failed: " + ErrorFormatter.describeError(e)
        }
    }
}

/** Fills a picker's list from the provider: its models for a capability, or its voices for a model and language. */
object ProviderLists {
    @JvmStatic
    fun loadModels(model: ScreenModel, type: ProviderType, capability: Capability, into: MutableState<Any?>) {
        model.scope.launch {
            into.value = try {
                model.providers.create(type).listModels(capability)
            } catch (e: Exception) {
                ErrorFormatter.describeError(e)
            }
        }
    }

    @JvmStatic
    fun loadVoices(model: ScreenModel, type: ProviderType, modelId: String?, language: LanguageCode, into: MutableState<Any?>) {
        model.scope.launch {
            into.value = try {
                model.providers.filterVoices(type, modelId?.takeIf { it.isNotBlank() }, language, false)
            } catch (e: Exception) {
                ErrorFormatter.describeError(e)
            }
        }
    }
}

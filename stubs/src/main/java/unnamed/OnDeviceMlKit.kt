// Stand-in for ML Kit on-device translation and language identification (no served package does them): answers computed from the input with the provider stand-in server's word table.
package unnamed

import standin.Words

/** Language packs download once per language; English comes with the library. */
class OnDeviceMlKit : OfflineTranslator, LanguageDetector {
    private val downloaded = mutableSetOf("en")

    override suspend fun missingModels(source: LanguageCode, target: LanguageCode): List<LanguageCode> =
        synchronized(downloaded) { listOf(source, target).distinct().filter { it.languageCode !in downloaded } }

    override suspend fun translate(text: String, source: LanguageCode, target: LanguageCode): String {
        synchronized(downloaded) { downloaded += listOf(source.languageCode, target.languageCode) }
        return Words.translate(text, source.languageCode, target.languageCode)
    }

    override suspend fun detect(text: String, first: LanguageCode, second: LanguageCode): LanguageCode? {
        val a = Words.known(text, first.languageCode)
        val b = Words.known(text, second.languageCode)
        return if (a == b) null else if (a > b) first else second
    }
}

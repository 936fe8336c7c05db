package unnamed

/** On-device translation (TtsStreamJob tag 0): the offline translator and the language identifier. */
class TranslationService(@JvmField val translator: OfflineTranslator, @JvmField val languageDetector: LanguageDetector)

/** Translates with language packs kept on the device. */
interface OfflineTranslator {
    /** The languages of the pair whose packs are not downloaded yet. */
    suspend fun missingModels(source: LanguageCode, target: LanguageCode): List<LanguageCode>

    suspend fun translate(text: String, source: LanguageCode, target: LanguageCode): String
}

/** Says which of two languages a text is in; null when it cannot tell. */
interface LanguageDetector {
    suspend fun detect(text: String, first: LanguageCode, second: LanguageCode): LanguageCode?
}

/** The language an on-device translation goes into, once detection chose it. */
class TranslationTarget(@JvmField val language: LanguageCode)

/** A notice while language packs download. */
class TranslationDownloading(@JvmField val message: String)

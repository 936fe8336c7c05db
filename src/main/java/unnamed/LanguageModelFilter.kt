/*
 * Fetches voices for one source, query and locale from the owner's provider factory, then reorders
 * them into three groups while keeping the provider's order inside each group.
 */
package unnamed

// Voices tagged with the locale come first, then untagged voices, then the rest.
class LanguageModelFilter(val owner: ScreenModel, val source: ProviderType, val query: String, val locale: LanguageCode) {

    suspend operator fun invoke(enabled: Boolean): List<VoiceInfo> {
        val provider = owner.providers as ProviderFactory
        // A blank or whitespace-only query is passed on as null rather than as text.
        val qq = query.takeIf { !it.isBlank() }
        val raw = provider.filterVoices(source, qq, locale, enabled)
        val (matched, rest) = raw.partition { voice -> voice.languages.any { tag -> LanguageRegistry.matchesTag(locale, tag) } }
        val unknown = rest.filter { it.languages.isEmpty() }
        return (matched + unknown + rest.filter { it.languages.isNotEmpty() })
    }
}

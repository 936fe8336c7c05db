// Stand-in for ML Kit's TranslateRemoteModel: the language of one translation model.
package unnamed;

public final class LanguageModel {
    public final String language;

    public LanguageModel(String language) {
        this.language = language;
    }
}

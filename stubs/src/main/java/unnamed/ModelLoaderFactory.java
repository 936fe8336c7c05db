// Stand-in for ML Kit's TranslateModelLoader factory.
package unnamed;

public interface ModelLoaderFactory {
    ModelLoader create(LanguageModel model, boolean forTranslation);
}

// Stand-in for ML Kit's TranslatorImpl (not served here): its language pair and model loader provider.
package unnamed;

import java.util.function.Supplier;

public class TranslatorImpl {
    public TranslatorOptions languages;
    public Supplier<ModelLoaderFactory> loaderFactoryProvider;
}

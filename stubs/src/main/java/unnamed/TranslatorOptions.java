// Stand-in for ML Kit's TranslatorOptions: the source and target language codes.
package unnamed;

public class TranslatorOptions {
    public String source;
    public String target;
}

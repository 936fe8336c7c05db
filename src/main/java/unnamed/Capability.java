package unnamed;

/** What a provider does; AppSettings.providerFor and the model keys read the ordinals. */
public enum Capability {
    STT("Speech-to-text"),
    TRANSLATION("Translation"),
    TTS("Text-to-speech");

    public final String label;

    Capability(String label) {
        this.label = label;
    }
}

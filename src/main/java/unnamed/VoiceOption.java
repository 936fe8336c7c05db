package unnamed;

/** A voice offered in a voice picker; its id is what the settings store. */
public final class VoiceOption {
    public final String id;

    public VoiceOption(String id) {
        this.id = id;
    }
}

package unnamed;

/** End-of-speech detection: ordinal 0 is the plain energy detector, the others adapt to noise. */
public enum SpeechDetector {
    ENERGY("Simple (loudness)"),
    NOISE_ROBUST("Noise-robust");

    /** The options in order, for the settings pickers. */
    public static final java.util.List ENTRIES = java.util.Arrays.asList(values());

    public final String label;

    SpeechDetector(String label) {
        this.label = label;
    }
}

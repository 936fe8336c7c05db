package unnamed;

/** End-of-speech detection: ordinal 0 is the plain energy detector, the others adapt to noise. */
public enum SpeechDetector {
    ENERGY("Simple (loudness)"),
    NOISE_ROBUST("Noise-robust");

    public final String label;

    SpeechDetector(String label) {
        this.label = label;
    }
}

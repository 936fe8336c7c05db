package unnamed;

/** The register the translation prompt asks for; AUTO matches the speaker's own. */
public enum Formality {
    AUTO("Match the speaker"),
    FORMAL("Formal"),
    CASUAL("Casual");

    /** The options in order, for the settings pickers. */
    public static final java.util.List ENTRIES = java.util.Arrays.asList(values());

    public final String label;

    Formality(String label) {
        this.label = label;
    }
}

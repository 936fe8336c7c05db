package unnamed;

/** The register the translation prompt asks for; AUTO matches the speaker's own. */
public enum Formality {
    AUTO("Match the speaker"),
    FORMAL("Formal"),
    CASUAL("Casual");

    public final String label;

    Formality(String label) {
        this.label = label;
    }
}

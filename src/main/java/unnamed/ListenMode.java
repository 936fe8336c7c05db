package unnamed;

/** How the microphone capture ends: on a pause, never (continuous), or by the user's tap. */
public enum ListenMode {
    AUTO_STOP("Stop after a pause"),
    CONTINUOUS("Continuous"),
    MANUAL("Manual (tap to stop)");

    /** The options in order, for the settings pickers. */
    public static final java.util.List ENTRIES = java.util.Arrays.asList(values());

    public final String label;

    ListenMode(String label) {
        this.label = label;
    }
}

package unnamed;

/** Severity of an error-log entry. */
public enum LogLevel {
    WARNING("Warning"),
    ERROR("Error"),
    CRASH("Crash");

    public final String label;

    LogLevel(String label) {
        this.label = label;
    }
}

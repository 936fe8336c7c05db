package unnamed;

/** Where a turn stands; the first four are active (Turn.isActive). */
public enum Stage {
    LISTENING,
    TRANSCRIBING,
    TRANSLATING,
    SPEAKING,
    DONE,
    CANCELLED,
    ERROR
}

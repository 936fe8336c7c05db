package unnamed;

/** The direction of a turn: language A to B, B to A, or detected (Auto). */
public enum Direction {
    A_TO_B,
    B_TO_A,
    AUTO
}

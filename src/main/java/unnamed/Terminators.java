/*
 * Exposes a shared JobKey constant, built from byte 26, as TERMINATOR.
 */
package unnamed;

public final class Terminators {
    public static final JobKey TERMINATOR = new JobKey((byte) 26);
}

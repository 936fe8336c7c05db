/*
 * Holds a single integer constant, ZERO, assigned in a static block.
 */
package unnamed;

public abstract class IntConstants {
    public static final int ZERO;
    static {
        ZERO = 0;
    }

}

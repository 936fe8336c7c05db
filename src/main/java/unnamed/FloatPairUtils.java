/*
 * Treats each 32-bit half of a long as an int, converts it to a float by value, and repacks both
 * float bit patterns.
 */
package unnamed;

public abstract class FloatPairUtils {
    public static final long normalizeFloatPairBits(long value) {
        return ((long) Float.floatToRawIntBits((int) (value >> 32)) << 32) | (Float.floatToRawIntBits((int) (value & 4294967295L)) & 4294967295L);
    }
}

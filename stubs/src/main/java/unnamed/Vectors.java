// Stand-in for Compose ui-unit's Velocity.times: scales both packed floats.
package unnamed;

public final class Vectors {
    private Vectors() {}

    public static long times(float factor, long velocity) {
        float x = Float.intBitsToFloat((int) (velocity >> 32)) * factor;
        float y = Float.intBitsToFloat((int) velocity) * factor;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}

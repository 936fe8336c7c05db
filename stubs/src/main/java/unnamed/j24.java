// Stand-in for Compose UI's Rect(offset, size) under its shrunk name: both packed as two float bit patterns.
package unnamed;

public final class j24 {
    private j24() {}

    public static as1 a(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new as1(x, y, x + Float.intBitsToFloat((int) (size >> 32)), y + Float.intBitsToFloat((int) size));
    }
}

// Stand-in for Compose UI's TextRange.max under its shrunk name: the larger of the packed start and end.
package unnamed;

public final class xf2 {
    private xf2() {}

    public static int e(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}

// Stand-in for Compose UI's TextRange helpers under their shrunk name: c collapsed, f min, e max of the packed start and end.
package unnamed;

public final class xf2 {
    private xf2() {}

    public static boolean c(long range) {
        return (int) (range >> 32) == (int) range;
    }

    public static int f(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    public static int e(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}

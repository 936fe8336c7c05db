// Stand-in for Compose UI's sp unit under its shrunk name: a font size the View layer does not use; c packs a TextUnit (compile-only).
package unnamed;

public final class ey2 {
    private ey2() {}

    public static long c(float value, long type) {
        throw new UnsupportedOperationException();
    }

    public static long b(int sp) {
        return sp;
    }
}

// Stand-in for Compose UI's sp unit under its shrunk name: a font size the View layer does not use.
package unnamed;

public final class ey2 {
    private ey2() {}

    public static long b(int sp) {
        return sp;
    }
}

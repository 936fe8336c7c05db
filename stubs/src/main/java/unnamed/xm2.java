// Stand-in for Compose UI's PathFillType.NonZero under its shrunk name.
package unnamed;

public final class xm2 {
    public static final int a = 0;

    private xm2() {}
}

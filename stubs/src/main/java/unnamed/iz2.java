// Stand-in for material3's FilledIconButtonTokens under its shrunk name (a/f container and content, b/d disabled ones, c/e their alphas).
package unnamed;

public final class iz2 {
    public static final bq a = new bq(cq.DEFAULT.a);
    public static final bq f = new bq(0xFFFFFFFFL << 32);
    public static final bq b = new bq(0xFF1D1B20L << 32);
    public static final bq d = new bq(0xFF1D1B20L << 32);
    public static final float c = 0.12F;
    public static final float e = 0.38F;

    private iz2() {}
}

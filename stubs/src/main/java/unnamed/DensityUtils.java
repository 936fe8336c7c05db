// Stand-in for Compose ui's ceil-to-int of an intrinsic width, as ConstraintMath names it (compile-only).
package unnamed;

public final class DensityUtils {
    public static int toPx(float value) { throw new UnsupportedOperationException(); }
}

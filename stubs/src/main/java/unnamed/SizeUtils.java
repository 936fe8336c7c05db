// Stand-in for Compose ui-unit's Constraints(minWidth, maxWidth, minHeight, maxHeight) factory, as ConstraintMath names it (compile-only).
package unnamed;

public final class SizeUtils {
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) { throw new UnsupportedOperationException(); }
}

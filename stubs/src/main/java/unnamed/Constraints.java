// Stand-in for Compose ui-unit's packed Constraints readers, as ConstraintMath names them (compile-only: nothing measures).
package unnamed;

public final class Constraints {
    public static boolean isValid(long constraints) { throw new UnsupportedOperationException(); }

    public static int maxValue(long constraints) { throw new UnsupportedOperationException(); }

    public static int value(long constraints) { throw new UnsupportedOperationException(); }

    public static int flag(long constraints) { throw new UnsupportedOperationException(); }
}

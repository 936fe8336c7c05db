/*
 * Small helpers: one reads a ValueHolder's value from an owner, and the other subtracts with a
 * floor at zero while treating Integer.MAX_VALUE as unbounded.
 */
package unnamed;

public abstract class ValueUtils {

    /**
     * Returns null both when currentValue is not a ValueHolder and when the holder's value is
     * null, so callers cannot tell these cases apart.
     */
    public static final Object unwrapValue(LookaheadScopeOwner owner) {
        ValueHolder valueHolder;
        Object currentValue = owner.currentValue();
        if (currentValue instanceof ValueHolder) {
            valueHolder = (ValueHolder) currentValue;
        } else {
            valueHolder = null;
        }
        if (valueHolder != null) {
            return valueHolder.value;
        }
        return null;
    }

    public static final int saturatingSubtract(int value, int amount) {
        int result = Integer.MAX_VALUE;
        // Example: (MAX_VALUE, 5) stays MAX_VALUE, (3, 5) gives 0, and (10, 3) gives 7.
        if (value != Integer.MAX_VALUE) {
            result = value - amount;
            if (result < 0) {
                return 0;
            }
        }
        return result;
    }
}

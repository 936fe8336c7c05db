/*
 * Lookup table from each RoundingMode ordinal to a 1-based case number, as a Java enum switch
 * uses, so switch code can branch on int cases; for example, HALF_UP's slot holds 7.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class RoundingModeOrdinals {

    public static final int[] $SwitchMap$java$math$RoundingMode;

    static {
        // Sized from the runtime enum; any slot without an entry keeps 0. Each store sits in its
        // own try, so a constant missing at runtime raises NoSuchFieldError and leaves only its
        // own slot at 0.
        int[] ordinals = new int[RoundingMode.values().length];
        try {
            ordinals[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[RoundingMode.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[RoundingMode.FLOOR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[RoundingMode.UP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[RoundingMode.CEILING.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[RoundingMode.HALF_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[RoundingMode.HALF_EVEN.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$java$math$RoundingMode = ordinals;
    }
}

/*
 * Packs a size whose second part is f's pixel size coerced between Constraints.value(j) and a
 * bound, keeping j's flag.
 */
package unnamed;

public abstract class ConstraintMath {

    public static final long computeConstraints(long j, boolean z, int i, float f) {
        // The bound is maxValue(j) only when j is valid and either z holds or i is 2, 4 or 5;
        // otherwise it is Integer.MAX_VALUE.
        int i2 = ((!z && i != 2 && i != 4 && i != 5) || !Constraints.isValid(j)) ? Integer.MAX_VALUE : Constraints.maxValue(j);
        int iCoerce = Constraints.value(j) != i2 ? MathUtils.coerce(DensityUtils.toPx(f), Constraints.value(j), i2) : i2;
        int iFlag = Constraints.flag(j);
        return SizeUtils.create(0, iCoerce, 0, iFlag);
    }
}

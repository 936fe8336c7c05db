/*
 * A Kotlin function reference of arity 2 describing MathUtils.min with signature min(II)I; invoke
 * computes the smaller of two ints.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinFunction extends FunctionReferenceImpl implements Function2 {

    public static final MinFunction MIN = new MinFunction(2, MathUtils.class, "min", "min(II)I", 1);


    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Non-Number arguments throw ClassCastException, and intValue truncates other numbers, so
        // 3.9 and 4 give 3.
        return Integer.valueOf(Math.min(((Number) first).intValue(), ((Number) second).intValue()));
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinFunction extends FunctionReferenceImpl implements Function2 {

    public static final MinFunction MIN = new MinFunction(2, MathUtils.class, "min", "min(II)I", 1);


    public MinFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        // Both arguments must be Numbers. Each is truncated to int before comparing, so 2.9 and 3
        // give 2.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) p1).intValue()));
    }
}

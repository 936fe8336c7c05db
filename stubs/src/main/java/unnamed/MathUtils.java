// Stand-in for kotlin.math's roundToInt and kotlin.ranges' coerceIn under their shrunk names: hands on to MathKt and RangesKt.
package unnamed;

import kotlin.math.MathKt;

public final class MathUtils {
    private MathUtils() {}

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int coerce(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}

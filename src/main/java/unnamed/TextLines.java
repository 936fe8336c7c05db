/*
 * Line-count helpers: one sends non-positive or inverted minLines and maxLines pairs to
 * LineChecks.fail, and the other turns line counts and sizes into a rounded offset.
 */
package unnamed;

public abstract class TextLines {

    public static final void validateLineLimits(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            LineChecks.fail("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines <= maxLines) {
            return;
        }
        LineChecks.fail("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
    }

    // Returns -1 when both line counts are equal.
    public static final int computeLineOffset(float f, float f2, float f3, int i, int i2) {
        if (i == i2) {
            return -1;
        }
        int i3 = i - 1;
        int i4 = i - 2;
        // i - 2 is floored at 0 and i - 1 is capped at 1. Example: i = 4 gives round(f + 2·f2 +
        // f3).
        return MathUtils.roundToInt(f + (f2 * (i4 >= 0 ? i4 : 0)) + (f3 * (i3 <= 1 ? i3 : 1)));
    }
}

// Stand-in for Compose ui-text's TextRange: a selection packed as start in the high and end in the low 32 bits.
package unnamed;

/**
 * Declares no equals, so two instances holding the same packed value are unequal, unlike Compose's
 * value class.
 */
public final class TextRange {
    public static final int COMPANION_TAG = 0;
    public final long packed;

    public TextRange(long packed) {
        this.packed = packed;
    }

    public int getStart() {
        return (int) (packed >> 32);
    }

    public int getEnd() {
        return (int) packed;
    }

    public static TextRange fromRange(long range) {
        return new TextRange(range);
    }

    public static boolean isSame(long range, TextRange other) {
        return other != null && other.packed == range;
    }

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }

    public static int min(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    public static int max(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }

    public static int length(long range) {
        return max(range) - min(range);
    }
}

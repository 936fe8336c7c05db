// Stand-in for kotlin-stdlib's rangesDelimitedBy lambda: finds the next of several delimiters.
package unnamed;

import java.util.List;

public final class DelimiterList {
    private final List delimiters;

    public DelimiterList(List delimiters, byte tag) {
        this.delimiters = delimiters;
    }

    /** The index and length of the earliest delimiter at or after from, or null. */
    public int[] next(CharSequence input, int from) {
        int[] best = null;
        for (Object d : delimiters) {
            String delimiter = (String) d;
            int index = input.toString().indexOf(delimiter, from);
            if (index >= 0 && (best == null || index < best[0])) {
                best = new int[] {index, delimiter.length()};
            }
        }
        return best;
    }
}

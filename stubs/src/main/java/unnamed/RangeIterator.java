// Stand-in for kotlin-stdlib's DelimitedRangesSequence iterator: yields ClosedIntSpan ranges.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RangeIterator implements Iterator {
    private final DelimitedRanges ranges;
    /**
     * Both cursors start at 0 here. The stdlib iterator starts them at the sequence's start index,
     * coerced into the input's bounds.
     */
    private int currentStart;
    private int nextSearch;
    private int counter;
    private ClosedIntSpan nextItem;

    RangeIterator(DelimitedRanges ranges) {
        this.ranges = ranges;
    }

    private void calcNext() {
        int end = ranges.input.length();
        if (nextSearch < 0) {
            nextItem = null;
        } else if ((ranges.limit > 0 && ++counter >= ranges.limit) || nextSearch > end) {
            nextItem = new ClosedIntSpan(currentStart, end - 1);
            nextSearch = -1;
        } else {
            int[] match = ranges.delimiters.next(ranges.input, nextSearch);
            if (match == null) {
                nextItem = new ClosedIntSpan(currentStart, end - 1);
                nextSearch = -1;
            } else {
                nextItem = new ClosedIntSpan(currentStart, match[0] - 1);
                currentStart = match[0] + match[1];
                nextSearch = currentStart + (match[1] == 0 ? 1 : 0);
            }
        }
    }

    @Override
    public boolean hasNext() {
        if (nextItem == null) {
            calcNext();
        }
        return nextItem != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ClosedIntSpan item = nextItem;
        nextItem = null;
        return item;
    }
}

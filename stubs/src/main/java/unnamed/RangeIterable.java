// Stand-in for kotlin-stdlib's Sequence.asIterable over DelimitedRanges.
package unnamed;

import java.util.Iterator;

public final class RangeIterable implements Iterable {
    private final DelimitedRanges ranges;

    public RangeIterable(DelimitedRanges ranges, byte tag) {
        this.ranges = ranges;
    }

    @Override
    public Iterator iterator() {
        return new RangeIterator(ranges);
    }
}

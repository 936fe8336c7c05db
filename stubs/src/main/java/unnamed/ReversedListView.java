// Stand-in for kotlin-stdlib's reversed read-only list view under its shrunk name.
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ReversedListView implements Iterable {
    private final List list;

    public ReversedListView(List list) {
        this.list = list;
    }

    @Override
    public Iterator iterator() {
        return new ReversedIterator(list.listIterator(list.size()));
    }
}

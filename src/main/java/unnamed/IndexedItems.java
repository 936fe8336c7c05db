package unnamed;

import java.util.List;

/** The entries of a lazy list read by row index. */
public final class IndexedItems {
    public final List list;

    public IndexedItems(List list) {
        this.list = list;
    }

    public final int count() {
        return list.size();
    }

    public final Object get(int index) {
        return list.get(index);
    }
}

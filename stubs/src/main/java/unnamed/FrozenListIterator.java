// Stand-in for the shaded Guava UnmodifiableListIterator: walks a FrozenList forward.
package unnamed;

import java.util.NoSuchElementException;

public final class FrozenListIterator {
    private final FrozenList list;
    private int index;

    /**
     * Index unchecked here; Guava's iterator throws outside 0..size.
     */
    FrozenListIterator(FrozenList list, int index) {
        this.list = list;
        this.index = index;
    }

    public boolean hasNext() {
        return index < list.count;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.elements[index++];
    }
}

// Stand-in for Compose runtime's MutableVector: a growable array read through items and size.
package unnamed;

import java.util.Arrays;

public final class NodeVector {
    public Object[] items;
    public int size;

    /**
     * Unlike Compose's MutableVector, no size is passed in; it starts at zero.
     */
    public NodeVector(Object[] items) {
        this.items = items;
    }

    public Object[] getContent() {
        return items;
    }

    public void add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(16, size * 2));
        }
        items[size++] = item;
    }

    public Object removeAt(int index) {
        Object item = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return item;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}

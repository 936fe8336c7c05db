/*
 * Immutable list view over a caller-supplied Object array, where only the first length slots count
 * as elements. get checks the index against length rather than the array's own size, and rejects
 * null slots. getInternalArray returns the backing array itself.
 */
package unnamed;

import java.util.Objects;

public final class ArrayImmutableList extends AbstractImmutableList {
    /**
     * Shared zero-length instance; because its length is 0, every get fails the index check.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);
    public final transient Object[] array;
    public final transient int length;

    public ArrayImmutableList(int length, Object[] array) {
        super((byte) 1);
        this.array = array;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        // Copies the first length elements to the start of target, so target must hold at least
        // length slots; the return value is that count.
        Object[] source = this.array;
        int count = this.length;
        System.arraycopy(source, 0, target, 0, count);
        return count;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        Object element = this.array[i];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final Object[] getInternalArray() {
        return this.array;
    }

    @Override
    public final int size() {
        return this.length;
    }
}

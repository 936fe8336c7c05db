// Stand-in for the shaded Guava ImmutableList ML Kit builds: the first count elements of an array.
package unnamed;

public final class FrozenList {
    public final int count;
    final Object[] elements;

    FrozenList(Object[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public FrozenListIterator listIterator(int index) {
        return new FrozenListIterator(this, index);
    }
}

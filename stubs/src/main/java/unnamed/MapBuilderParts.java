// Stand-in for kotlin-stdlib's internal MapBuilder and its entries/keys iterator, as MapView calls them (the real members are private or internal): compile-only, the app builds no map through them.
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;

abstract class MapBuilder extends AbstractMap {
    public int size;
    public Object[] valuesArray;

    public abstract void checkIsMutable();

    public abstract boolean containsAllEntries(Collection entries);

    public abstract int findKey(Object key);

    public abstract void removeEntryAt(int index);
}

final class MapBuilderIterator implements java.util.Iterator {
    MapBuilderIterator(MapBuilder map, byte kind) {}

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        throw new java.util.NoSuchElementException();
    }
}

/*
 * Backs the entries and keys views of a MapBuilder. The view holds no data of its own: size,
 * emptiness, lookup and removal go straight to the builder's size, findKey, valuesArray and
 * removeEntryAt, or through this view's own contains, remove and iterator, so the view always
 * shows the builder's current contents. The two kinds differ only in how contains, containsAll,
 * remove and iterator interpret elements.
 */
package unnamed;

import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Set view over a MapBuilder: kind 0 treats elements as Map.Entry, any other kind treats them as
 * keys. Removal and clear write through to the map; adding is never supported.
 */
public final class MapView extends AbstractMutableSet {
    public final MapBuilder map;
    public final byte kind;

    @Override
    public final int getSize() {
        switch(kind) {
            default:
                // Both views have exactly as many elements as the builder has entries.
                return map.size;
            case 0:
                return map.size;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch(kind) {
            default:
                throw new UnsupportedOperationException();
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // A null entry throws NullPointerException before the
                // UnsupportedOperationException is reached.
                entry.getClass();
                throw new UnsupportedOperationException();
        }
    }

    public final boolean addAll(Collection coll) {
        byte kind = this.kind;
        // A null collection fails with NullPointerException first; even an empty collection then
        // throws UnsupportedOperationException.
        coll.getClass();
        switch(kind) {
            default:
                throw new UnsupportedOperationException();
            case 0: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public final void clear() {
        switch(kind) {
            default:
                map.clear();
                return;
            case 0:
                map.clear();
                return;
        }
    }

    public final boolean contains(Object obj) {
        byte kind = this.kind;
        MapBuilder map = this.map;
        switch(kind) {
            default:
                return map.containsKey(obj);
            case 0:
                boolean result = false;
                // An entry matches only if its key is present and Intrinsics.areEqual finds the stored value
                // equal; anything that is not an entry is never contained.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    map.getClass();
                    int index = map.findKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = map.valuesArray;
                        values.getClass();
                        result = Intrinsics.areEqual(values[index], entry.getValue());
                    }
                }
                return result;
        }
    }

    public final boolean containsAll(Collection collection) {
        switch(kind) {
            default:
                return super.containsAll(collection);
            case 0:
                collection.getClass();
                // The entry view hands the whole check to the builder; the key view uses the
                // inherited loop that calls contains for each element.
                return map.containsAllEntries(collection);
        }
    }

    public final boolean isEmpty() {
        switch(kind) {
            default:
                return map.isEmpty();
            case 0:
                return map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        MapBuilder map = this.map;
        switch(kind) {
            default:
                map.getClass();
                // Each view gives the iterator its own selector, 1 for the key view and 0 for the
                // entry view.
                return new MapBuilderIterator(map, (byte) 1);
            case 0:
                map.getClass();
                return new MapBuilderIterator(map, (byte) 0);
        }
    }

    public final boolean remove(Object obj) {
        byte kind = this.kind;
        MapBuilder map = this.map;
        switch(kind) {
            default: {
                // map.checkIsMutable() runs before each removal, the bulk ones below included.
                map.checkIsMutable();
                // checkIsMutable has already run, so its effect applies even when the key turns
                // out to be absent and false is returned.
                int index = map.findKey(obj);
                if (index < 0) {
                    return false;
                }
                map.removeEntryAt(index);
                return true;
            }
            case 0:
                // An entry is removed only when both key and value match: e.g. with a mapped to 1,
                // removing the entry a to 2 returns false and keeps a.
                boolean result = true;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    map.getClass();
                    map.checkIsMutable();
                    int index = map.findKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = map.valuesArray;
                        values.getClass();
                        if (Intrinsics.areEqual(values[index], entry.getValue())) {
                            map.removeEntryAt(index);
                            return result;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    // Objects that are not entries return false without the mutability check
                    // running.
                    return false;
                }
        }
    }

    @Override
    public final boolean removeAll(Collection coll) {
        byte kind = this.kind;
        MapBuilder map = this.map;
        coll.getClass();
        switch(kind) {
            default:
                map.checkIsMutable();
                // The inherited bulk operations do the work; the mutability check runs first, even
                // for an empty collection.
                return super.removeAll(coll);
            case 0: {
                map.checkIsMutable();
                return super.removeAll(coll);
            }
        }
    }

    @Override
    public final boolean retainAll(Collection coll) {
        byte kind = this.kind;
        MapBuilder map = this.map;
        coll.getClass();
        switch(kind) {
            default:
                map.checkIsMutable();
                return super.retainAll(coll);
            case 0: {
                map.checkIsMutable();
                return super.retainAll(coll);
            }
        }
    }

    public MapView(MapBuilder map, byte kind) {
        super();
        this.kind = kind;
        // kind is fixed for the lifetime of the view.
        this.map = map;
    }
}

// Stand-in for the shaded Guava ImmutableSet ML Kit builds: an unmodifiable set kept in insertion order.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class FrozenCollection {
    public static int hashSeed;
    private final Set<Object> items;

    FrozenCollection(Set<Object> items) {
        this.items = Collections.unmodifiableSet(items);
    }

    public static FrozenCollection construct(int count, Object[] elements) {
        return new FrozenCollection(new LinkedHashSet<>(Arrays.asList(elements).subList(0, count)));
    }

    public int size() {
        return items.size();
    }

    public Iterator<Object> elementIterator() {
        return items.iterator();
    }
}

// Stand-in for the shaded Guava one-element ImmutableSet.
package unnamed;

import java.util.Collections;

public final class SingletonFrozenSet extends FrozenCollection {
    public SingletonFrozenSet(Object element) {
        super(Collections.singleton(element));
    }
}

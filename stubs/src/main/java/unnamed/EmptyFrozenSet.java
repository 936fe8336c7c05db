// Stand-in for the shaded Guava empty ImmutableSet.
package unnamed;

import java.util.Collections;

public final class EmptyFrozenSet extends FrozenCollection {
    public static final EmptyFrozenSet INSTANCE = new EmptyFrozenSet();

    private EmptyFrozenSet() {
        super(Collections.emptySet());
    }
}

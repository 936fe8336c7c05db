// Stand-in for Guava's ImmutableList (shaded in ML Kit) as ArrayImmutableList extends it: compile-only, the members an array-backed list overrides.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractImmutableList extends AbstractList<Object> {
    public AbstractImmutableList(byte kind) {}

    public abstract int copyIntoArray(Object[] target);

    public abstract int getLength();

    public abstract int getOffset();

    public abstract Object[] getInternalArray();
}

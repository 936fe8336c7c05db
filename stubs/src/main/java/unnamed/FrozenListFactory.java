// Stand-in for the shaded Guava ImmutableList.asImmutableList(elements, length).
package unnamed;

public final class FrozenListFactory {
    private FrozenListFactory() {}

    public static FrozenList fromArray(int count, Object[] elements) {
        return count == 0 ? FrozenLists.empty : new FrozenList(elements, count);
    }
}

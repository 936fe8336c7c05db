// Stand-in for the shaded Guava ImmutableList.of(): the shared empty list.
package unnamed;

public final class FrozenLists {
    public static final FrozenList empty = new FrozenList(new Object[0], 0);

    private FrozenLists() {}
}

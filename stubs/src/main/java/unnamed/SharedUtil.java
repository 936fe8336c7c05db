// Stand-in for the shaded Guava ImmutableCollection.Builder.expandedCapacity.
package unnamed;

public final class SharedUtil {
    private SharedUtil() {}

    /**
     * Negative minCapacity passes here; Guava throws instead.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}

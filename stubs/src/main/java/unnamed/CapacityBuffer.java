// Stand-in for the unidentified sized buffer that StateHolder kind 14 starts with.
package unnamed;

public final class CapacityBuffer {
    public final int capacity;

    public CapacityBuffer(int capacity) {
        this.capacity = capacity;
    }
}

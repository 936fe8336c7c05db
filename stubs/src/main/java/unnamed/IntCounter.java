// Stand-in for the unidentified counter that StateHolder kind 28 starts with.
package unnamed;

public final class IntCounter {
    public int value;

    public IntCounter(int value) {
        this.value = value;
    }
}

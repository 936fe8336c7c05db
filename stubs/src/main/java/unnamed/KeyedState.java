// Stand-in for the unidentified R8-merged container that StateHolder kind 14 starts with.
package unnamed;

public final class KeyedState {
    public final byte kind;

    public KeyedState(byte kind) {
        this.kind = kind;
    }
}

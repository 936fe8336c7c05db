// Stand-in for Compose ui-geometry's Size, boxed: width and height packed as floats.
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }
}

// Stand-in for Compose ui-unit's Velocity, boxed: x and y packed as floats.
package unnamed;

public final class VelocityValue {
    public final long packed;

    public VelocityValue(long packed) {
        this.packed = packed;
    }
}

// Stand-in for kotlin-stdlib's ClosedFloatRange (internal there) under the settings screens' name: a slider's range.
package unnamed;

public final class FloatInterval {
    public final float start;
    public final float endInclusive;

    public FloatInterval(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }
}

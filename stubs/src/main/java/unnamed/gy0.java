// Stand-in for foundation-layout's weight modifier (LayoutWeightElement) under its shrunk name: no measuring in the View layer, so only its values are kept.
package unnamed;

public final class gy0 extends j81 {
    public final float weight;
    public final boolean fill;

    public gy0(float weight, boolean fill) {
        super(null, null);
        this.weight = weight;
        this.fill = fill;
    }
}

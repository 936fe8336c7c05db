// Stand-in for foundation-layout's weight modifier (LayoutWeightElement): no measuring in the View layer, so only its values are kept.
package unnamed;

public final class LayoutWeightElement extends j81 {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        super(null, null);
        this.weight = weight;
        this.fill = fill;
    }
}

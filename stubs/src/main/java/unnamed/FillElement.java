// Stand-in for foundation-layout's fillMaxSize element (FillElement): no measuring in the View layer.
package unnamed;

public final class FillElement extends j81 {
    public FillElement() {
        super(null, null);
    }
}

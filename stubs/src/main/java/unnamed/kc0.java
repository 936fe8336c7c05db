// Stand-in for foundation-layout's fillMaxSize element under its shrunk name: no measuring in the View layer.
package unnamed;

public final class kc0 extends j81 {
    public kc0() {
        super(null, null);
    }
}

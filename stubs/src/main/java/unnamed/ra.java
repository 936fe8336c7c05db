// Stand-in for Compose animation's animateFloatAsState under its shrunk name: no animation in the View layer, the value is its target at once.
package unnamed;

public final class ra {
    private ra() {}

    public static a82 b(float target, String label, rh0 composer) {
        Float value = target;
        return () -> value;
    }
}

// Stand-in for foundation-layout's Modifier.size: sizes are not measured by the View layer, so the modifier passes through.
package unnamed;

public final class SizeModifiers {
    private SizeModifiers() {}

    public static Object size(Object modifier, float size) {
        return modifier;
    }
}

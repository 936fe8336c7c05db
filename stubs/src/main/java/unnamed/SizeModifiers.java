// Stand-in for foundation-layout's Modifier.size: sizes are not measured by the View layer, so the modifier passes through.
package unnamed;

public final class SizeModifiers {
    private SizeModifiers() {}

    public static Object size(Object modifier, float size) {
        return modifier;
    }

    public static final Modifier FILL_WEIGHT = EmptyModifier.INSTANCE;

    public static Modifier weight(Modifier modifier, float weight) {
        return modifier;
    }

    public static Modifier fillWeight(Modifier modifier, float fraction) {
        return modifier;
    }

    public static Modifier wrapContentSize(Modifier modifier) {
        return modifier;
    }

    public static Modifier sizeDp(Modifier modifier, float size) {
        return modifier;
    }
}

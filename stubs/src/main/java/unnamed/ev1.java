// Stand-in for Compose UI's ComposeUiNode.Companion setters under their shrunk name: m SetMeasurePolicy, k SetModifier, l SetResolvedCompositionLocals, n SetCompositeKeyHash.
package unnamed;

public final class ev1 {
    public static final kt m = new kt(0);
    public static final kt k = new kt(1);
    public static final kt l = new kt(2);
    public static final kt n = new kt(3);

    private ev1() {}
}

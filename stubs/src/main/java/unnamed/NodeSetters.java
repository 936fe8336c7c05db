// Stand-in for Compose UI's ComposeUiNode.Companion setters under the dialog content's names (the same setters as ev1).
package unnamed;

public final class NodeSetters {
    public static final NodeSetter SET_POLICY = ev1.m;
    public static final NodeSetter SET_LOCALS = ev1.l;
    public static final NodeSetter SET_HASH = ev1.n;
    public static final NodeSetter SET_MODIFIER = ev1.k;

    private NodeSetters() {}
}

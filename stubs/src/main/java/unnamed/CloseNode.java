// Stand-in for Compose UI's vector PathNode.Close: kept in the path list, not drawn by the View layer.
package unnamed;

public final class CloseNode {
    public static final CloseNode INSTANCE = new CloseNode();

    private CloseNode() {}
}

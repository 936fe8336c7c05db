// Stand-in for Compose UI's vector PathNode (RelativeHorizontalLineNode): kept in the path list, not drawn by the View layer.
package unnamed;

public final class RelativeHorizontalLineNode {
    public RelativeHorizontalLineNode(float dx) {
    }
}

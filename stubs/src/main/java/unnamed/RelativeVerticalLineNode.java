// Stand-in for Compose UI's vector PathNode (RelativeVerticalLineNode): kept in the path list, not drawn by the View layer.
package unnamed;

public final class RelativeVerticalLineNode {
    public RelativeVerticalLineNode(float dy) {
    }
}

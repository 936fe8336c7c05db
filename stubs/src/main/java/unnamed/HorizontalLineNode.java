// Stand-in for Compose UI's vector PathNode (HorizontalLineNode): kept in the path list, not drawn by the View layer.
package unnamed;

public final class HorizontalLineNode {
    public HorizontalLineNode(float x) {
    }
}

// Stand-in for Compose UI's vector PathNode (MoveToNode): kept in the path list, not drawn by the View layer.
package unnamed;

public final class MoveToNode {
    public MoveToNode(float x, float y) {
    }
}

// Stand-in for Compose UI's NodeCoordinator: handed to positioned callbacks.
package unnamed;

public abstract class CoordinatorNode {
    public long size;
    public LayoutNodeOwner owner;
    public CoordinatorNode wrapped;

    public NodeLink getChainNode() {
        throw new UnsupportedOperationException();
    }

    public void draw(CanvasHolder canvas, DrawParams params) {
        throw new UnsupportedOperationException();
    }
}

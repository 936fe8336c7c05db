// Stand-in for Compose UI's LayoutNode (not served here): what the positioned-callback dispatch reads.
package unnamed;

public abstract class LayoutNodeOwner {
    public int attachLevel;
    public int depth;
    public boolean dirty;
    public boolean deactivated;
    public LayoutDelegate layoutDelegate;
    public NodeChain nodeChain;
    public LayoutDirectionValue layoutDirection;

    public abstract boolean hasPendingMeasure();

    public abstract boolean hasPendingLayout();

    public abstract boolean isAttached();

    public abstract NodeVector children();
}

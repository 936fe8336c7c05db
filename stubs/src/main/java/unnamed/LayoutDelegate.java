// Stand-in for Compose UI's LayoutNodeLayoutDelegate: a node's layout phase.
package unnamed;

public class LayoutDelegate {
    public NodeLayoutPhase state;
    public LookaheadPassDelegate q;
}

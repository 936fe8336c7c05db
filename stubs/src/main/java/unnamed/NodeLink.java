// Stand-in for Compose UI's Modifier.Node: the chain links, kind masks and attach hooks the node walks read.
package unnamed;

public abstract class NodeLink {
    public int kindSet;
    public int aggregateKindSet;
    public NodeLink next;
    public CoordinatorNode coordinator;
    public NodeLink chain;
    public int kindFlags;
    public int aggregateMask;
    public int aggregateChildKindSet;
    public NodeLink node = this;
    public NodeLink parent;
    public NodeLink child;
    public boolean isAttached;
    public kotlinx.coroutines.CoroutineScope coroutineScope;

    public void onAttach() {
    }

    public void onDetach() {
    }
}

// Stand-in for Compose UI's Modifier.Node: the chain links and kind masks the node walks read.
package unnamed;

public abstract class NodeLink {
    public int kindSet;
    public int aggregateKindSet;
    public NodeLink next;
    public CoordinatorNode coordinator;
    public NodeLink chain;
    public int kindFlags;
    public int aggregateMask;
}

// Stand-in for Compose UI's NodeChain: the head and tail of a node's modifier chain.
package unnamed;

public class NodeChain {
    public NodeLink head;
    public NodeLink tail;
}

// Stand-in for Compose UI's NodeChain: the head of a node's modifier chain.
package unnamed;

public class NodeChain {
    public NodeLink head;
}

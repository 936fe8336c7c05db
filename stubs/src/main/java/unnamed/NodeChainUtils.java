// Stand-in for Compose UI's node-chain helpers (DelegatableNode.requireCoordinator, the walk's stack pop).
package unnamed;

public final class NodeChainUtils {
    private NodeChainUtils() {}

    /**
     * Ignores kind, unlike Compose, and returns the node's own coordinator.
     */
    public static CoordinatorNode requireCoordinator(Object node, int kind) {
        CoordinatorNode coordinator = ((NodeLink) node).coordinator;
        if (coordinator == null) {
            throw new IllegalStateException("Could not find coordinator");
        }
        return coordinator;
    }

    public static NodeLink pop(NodeVector stack) {
        return popNode(stack);
    }

    public static NodeLayerHost findNode(Object node, int kind) {
        throw new UnsupportedOperationException();
    }

    public static NodeLink popNode(NodeVector stack) {
        return stack == null || stack.size == 0 ? null : (NodeLink) stack.removeAt(stack.size - 1);
    }
}

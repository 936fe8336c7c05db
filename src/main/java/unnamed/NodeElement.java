/*
 * A modifier element that carries one draw-cache block and turns it into a CacheDrawNode. Two
 * elements are equal only when they hold the very same function object, compared by reference, so
 * a new lambda instance with the same code counts as different.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class NodeElement extends ModifierNodeElement {
    public final Function1 dispatcher;

    @Override
    public final NodeLink createNode() {
        // createNode() builds a fresh node, while updateNode() updates an existing one and then
        // calls invalidateDrawCache().
        return new CacheDrawNode(new CacheDrawScope(), this.dispatcher);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NodeElement)) {
            return false;
        }

        Function1 dispatcher = ((NodeElement)other).dispatcher;

        if (this.dispatcher == dispatcher) {
            return true;
        }

        return false;
    }

    @Override
    public final void updateNode(NodeLink node) {
        CacheDrawNode target = (CacheDrawNode) node;
        target.block = this.dispatcher;
        target.invalidateDrawCache();
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal elements share one dispatcher object and so have the same hash.
        return dispatcher.hashCode();
    }

    public NodeElement(Function1 dispatcher) {
        this.dispatcher = dispatcher;
    }
}

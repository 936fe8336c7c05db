package unnamed;

/**
 * Equality and hash depend only on dispatcher identity, so equal elements always hash the same;
 * dispatcher must not be null.
 */
final class NodeElement extends o81 {
    public final ug0 dispatcher;

    @Override
    public final i81 d() {
        // d() builds a fresh node, while f() updates an existing one and then calls J0().
        return new wk(new xk(), this.dispatcher);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NodeElement)) {
            return false;
        }

        ug0 dispatcher = ((NodeElement)other).dispatcher;

        if (this.dispatcher == dispatcher) {
            return true;
        }

        return false;
    }

    @Override
    public final void f(i81 node) {
        wk target = (wk) node;
        ug0 callback = this.dispatcher;
        target.v = callback;
        target.J0();
    }

    @Override
    public final int hashCode() {
        return dispatcher.hashCode();
    }

    public NodeElement(ug0 dispatcher) {
        this.dispatcher = dispatcher;
    }
}

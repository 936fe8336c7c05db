/*
 * Modifier element that carries source, spec and mode into a ParamsNode. create makes a new node
 * holding the three values, and update copies them onto an existing node. equals and hashCode
 * cover the same three fields, so two elements with equal fields compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class ParamsElement extends ModifierElement {
    public final Source source;
    public final Spec spec;
    public final Mode mode;

    public ParamsElement(Source source, Spec spec, Mode mode) {
        this.source = source;
        this.spec = spec;
        this.mode = mode;
    }

    @Override
    public final NodeLink create() {
        ParamsNode paramsNode = new ParamsNode();
        paramsNode.source = this.source;
        paramsNode.spec = this.spec;
        paramsNode.mode = this.mode;
        return paramsNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ParamsElement) {
            ParamsElement paramsElement = (ParamsElement) other;
            // source and spec are compared through Intrinsics.areEqual, and mode by reference.
            if (Intrinsics.areEqual(this.source, paramsElement.source) && Intrinsics.areEqual(this.spec, paramsElement.spec) && this.mode == paramsElement.mode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void update(NodeLink node) {
        // The cast assumes the node came from create, and any other NodeLink throws
        // ClassCastException.
        ParamsNode paramsNode = (ParamsNode) node;
        paramsNode.source = this.source;
        paramsNode.spec = this.spec;
        paramsNode.mode = this.mode;
    }

    @Override
    public final int hashCode() {
        // 1237 equals Boolean.hashCode(false) and adds the same offset for every element. A null
        // source, spec or mode makes this throw NullPointerException.
        return this.mode.hashCode() + (((((this.source.hashCode() * 31) + this.spec.hashCode()) * 31) + 1237) * 31);
    }
}

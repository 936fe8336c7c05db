/*
 * Modifier element that creates or updates a SemanticsNode with its key and with merging always
 * set to true. Equality and hash depend only on key, so elements with equal keys compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SemanticsElement extends ModifierNodeElement {
    public final SemanticsKey key;

    public SemanticsElement(SemanticsKey key) {
        this.key = key;
    }

    @Override
    public final NodeLink createNode() {
        SemanticsNode node = new SemanticsNode();
        node.key = key;
        node.merging = true;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SemanticsElement) {
            SemanticsKey key = ((SemanticsElement) obj).key;
            if (Intrinsics.areEqual(this.key, key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void updateNode(NodeLink node) {
        SemanticsNode semanticsNode = (SemanticsNode) node;
        semanticsNode.key = key;
        semanticsNode.merging = true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null key, since key.hashCode() is called directly, whereas equals accepts
        // a null key through areEqual.
        return (((key.hashCode() * 31) + 1237) * 31) + 1231;
    }
}

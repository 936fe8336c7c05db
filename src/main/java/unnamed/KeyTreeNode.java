/*
 * A tree whose children are keyed by the int keys of a KeyPath, where a path is stored at the node
 * its keys lead to.
 */
package unnamed;

import android.util.SparseArray;

public final class KeyTreeNode {
    public final SparseArray children;
    public KeyPath value;

    public KeyTreeNode(int capacity) {
        this.children = new SparseArray(capacity);
    }

    /**
     * Recurses while length > depth. For example, insert(path, 0, 2) walks keys at depths 0, 1 and
     * 2, then stores path at the third node, overwriting any earlier value there.
     */
    public final void insert(KeyPath path, int depth, int length) {
        int index = path.keyAt(depth);
        SparseArray parent = this.children;
        // Missing children are created with capacity 1.
        KeyTreeNode node = (KeyTreeNode) parent.get(index);
        if (node == null) {
            node = new KeyTreeNode(1);
            parent.put(path.keyAt(depth), node);
        }
        if (length > depth) {
            node.insert(path, depth + 1, length);
        } else {
            node.value = path;
        }
    }
}

// Stand-in for androidx.emoji2's emoji metadata as KeyTreeNode (MetadataRepo.Node) reads it: the code point at an index.
package unnamed;

public interface KeyPath {
    int keyAt(int index);
}

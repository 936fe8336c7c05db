// Stand-in for Compose UI's CacheDrawModifierNodeImpl (compile-only).
package unnamed;

public final class CacheDrawNode extends NodeLink {
    public ug0 block;

    public CacheDrawNode(CacheDrawScope scope, ug0 block) {
    }

    public void invalidateDrawCache() {
        throw new UnsupportedOperationException();
    }
}

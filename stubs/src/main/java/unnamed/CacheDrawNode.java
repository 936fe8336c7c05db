// Stand-in for Compose UI's CacheDrawModifierNodeImpl (compile-only).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CacheDrawNode extends NodeLink {
    public Function1 block;

    /**
     * Both arguments are dropped, so block stays null, unlike the library node.
     */
    public CacheDrawNode(CacheDrawScope scope, Function1 block) {
    }

    public void invalidateDrawCache() {
        throw new UnsupportedOperationException();
    }
}

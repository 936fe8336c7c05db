// Stand-in for Compose UI's CacheDrawModifierNodeImpl under its shrunk name (block v, invalidateDrawCache J0); compile-only.
package unnamed;

public final class wk extends i81 {
    public ug0 v;

    public wk(xk scope, ug0 block) {
    }

    public void J0() {
        throw new UnsupportedOperationException();
    }
}

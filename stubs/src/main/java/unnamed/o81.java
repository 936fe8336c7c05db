// Stand-in for Compose UI's ModifierNodeElement under its shrunk name (create d, update f); compile-only: the View-backed UI builds no node chain.
package unnamed;

public abstract class o81 {
    public abstract i81 d();

    public abstract void f(i81 node);
}

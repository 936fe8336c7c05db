// Stand-in for Compose UI's ModifierNodeElement as CoreTextFieldSemanticsModifier names it (create d, update f over NodeLink; the first-commit NodeElement is a concrete element): compile-only.
package unnamed;

public abstract class NodeLinkElement {
    public abstract NodeLink d();

    public abstract void f(NodeLink node);
}

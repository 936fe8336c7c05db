// Stand-in for Compose UI's PointerIcon (compile-only: the View-backed UI sets no pointer icon).
package unnamed;

public interface PointerType {
}

// Stand-in for Compose foundation's suspend ScrollScope.() -> Unit, as ScrollTarget names it (compile-only).
package unnamed;

public interface ScrollBlock {
}

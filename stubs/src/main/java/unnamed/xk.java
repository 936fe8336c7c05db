// Stand-in for Compose UI's CacheDrawScope under its shrunk name (compile-only).
package unnamed;

public final class xk {
}

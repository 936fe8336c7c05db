// Stand-in for Compose UI's CacheDrawScope (compile-only).
package unnamed;

public final class CacheDrawScope {
}

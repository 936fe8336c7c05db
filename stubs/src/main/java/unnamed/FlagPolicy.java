// Stand-in for Compose UI window's SecureFlagPolicy (compile-only: no popup or dialog window runs).
package unnamed;

public enum FlagPolicy {
    Inherit
}

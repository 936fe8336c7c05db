// Stand-in for Compose runtime's compositionLocalOf local as CompositionLocals builds it (compile-only: the View-backed UI reads none of these Android locals).
package unnamed;

public final class LocalDefinition {
    public LocalDefinition(LocalFactory defaultFactory, byte kind) {
    }
}

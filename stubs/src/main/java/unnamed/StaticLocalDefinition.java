// Stand-in for Compose runtime's staticCompositionLocalOf local as CompositionLocals builds it (compile-only).
package unnamed;

public final class StaticLocalDefinition {
    public StaticLocalDefinition(StaticFactory defaultFactory) {
    }
}

// Stand-in for the default-value lambda of CompositionLocals' static local (compile-only).
package unnamed;

public final class StaticFactory {
    public StaticFactory(byte kind) {
    }
}

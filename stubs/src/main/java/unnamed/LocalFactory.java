// Stand-in for the default-value lambdas of CompositionLocals' locals, merged by kind (compile-only).
package unnamed;

public final class LocalFactory {
    public LocalFactory(byte kind) {
    }
}

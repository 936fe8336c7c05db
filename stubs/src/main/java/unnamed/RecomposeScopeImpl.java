// Stand-in for Compose runtime's RecomposeScopeImpl (see RestartScope): the scope rh0 gives back, whose restart body is read by body().
package unnamed;

public class RecomposeScopeImpl extends RecomposeScope {
    /** The body stored under any of the names, called by the runtime as kotlin Function2(composer, flags). */
    kotlin.jvm.functions.Function2 body() {
        return (kotlin.jvm.functions.Function2) (updateScope != null ? updateScope : block != null ? block : updateBlock);
    }
}

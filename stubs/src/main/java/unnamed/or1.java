// Stand-in for Compose runtime's RecomposeScopeImpl under a screen's name (see RestartScope): d = the restart body.
package unnamed;

public class or1 extends RecomposeScope {
    public Object d;

    /** The body stored under any of the names, called by the runtime as kotlin Function2(composer, flags). */
    kotlin.jvm.functions.Function2 body() {
        return (kotlin.jvm.functions.Function2) (d != null ? d : updateScope != null ? updateScope : block != null ? block : updateBlock);
    }
}

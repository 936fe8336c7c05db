// Stand-in for the composable LayoutCallback restarts, a (Modifier, Dp, content) layout (compile-only: nothing calls LayoutCallback).
package unnamed;

public final class LayoutEmitter {
    public static void emit(Modifier modifier, float size, ComposableLambda content, Composer composer, int changed) {
        throw new UnsupportedOperationException();
    }
}

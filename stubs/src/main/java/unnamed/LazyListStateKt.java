// Stand-in for foundation's rememberLazyListState.
package unnamed;

public final class LazyListStateKt {
    private LazyListStateKt() {}

    public static g01 rememberLazyListState(rh0 composer) {
        Object state = composer.K();
        if (state == y54.INSTANCE) {
            state = new g01();
            composer.f0(state);
        }
        return (g01) state;
    }
}

// Stand-in for foundation's rememberLazyListState.
package unnamed;

public final class LazyListStateKt {
    private LazyListStateKt() {}

    public static LazyListState rememberLazyListState(rh0 composer) {
        // Plain remember here, so the state is not saved across recreation as the library's
        // saveable state is.
        Object state = composer.K();
        if (state == y54.INSTANCE) {
            state = new LazyListState();
            composer.f0(state);
        }
        return (LazyListState) state;
    }
}

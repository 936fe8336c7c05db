// Stand-in for foundation's rememberLazyListState under its shrunk name.
package unnamed;

public final class i01 {
    private i01() {}

    public static g01 a(rh0 composer) {
        Object state = composer.K();
        if (state == y54.INSTANCE) {
            state = new g01();
            composer.f0(state);
        }
        return (g01) state;
    }
}

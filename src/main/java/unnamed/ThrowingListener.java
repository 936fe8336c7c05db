package unnamed;

/**
 * Shared singleton; a() never returns normally and always throws what gi2.c builds from p1.
 */
public final class ThrowingListener implements id1 {
    public static final ThrowingListener INSTANCE;

    @Override
    public final void a(Object p1, Object p2) {
        throw gi2.c(p1);
    }

    static {
        ThrowingListener throwingListener = new ThrowingListener();
        INSTANCE = throwingListener;
        // Runs once at class load, after INSTANCE is set, and its result is discarded.
        gi2.l(
                gi2.e(kw2.class, gi2.i(
                                gi2.e(kw2.class, gi2.i(
                                                gi2.e(kw2.class, new uv2(1)), 2)), 3)
                )
        );
    }
}

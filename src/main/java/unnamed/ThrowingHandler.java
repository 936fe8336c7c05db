package unnamed;

/**
 * Shared singleton; a() never returns normally and always throws what gi2.c builds from p1.
 */
public final class ThrowingHandler implements id1 {
    public static final ThrowingHandler INSTANCE;

    @Override
    public final void a(Object p1, Object p2) {
        throw gi2.c(p1);
    }

    static {
        ThrowingHandler throwingHandler = new ThrowingHandler();
        INSTANCE = throwingHandler;
        // Runs once at class load, after INSTANCE is set, and its result is discarded.
        gi2.l(
                gi2.e(kw2.class, gi2.i(
                                gi2.e(kw2.class, gi2.i(
                                                gi2.e(kw2.class, new uv2(1)), 2)), 3)
                )
        );
    }
}

package unnamed;

/**
 * Shared singleton; a() never returns normally and always throws what gi2.c builds from p1.
 */
public final class ThrowingConsumer implements id1 {
    public static final ThrowingConsumer INSTANCE;

    @Override
    public final void a(Object p1, Object p2) {
        throw gi2.c(p1);
    }

    static {
        ThrowingConsumer throwingConsumer = new ThrowingConsumer();
        INSTANCE = throwingConsumer;
        // Runs once at class load, after INSTANCE is set, and its result is discarded.
        gi2.l(
                gi2.d(wu2.class, gi2.h(
                                gi2.d(wu2.class, gi2.h(
                                                gi2.d(wu2.class, new ou2(1)), 2)), 3)
                )
        );
    }
}

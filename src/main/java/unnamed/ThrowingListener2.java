/*
 * Singleton Consumer2 whose accept never returns normally; loading it registers ProbeValue(1)
 * wrapped by wrapProbe with ProbeClassB.
 */
package unnamed;

public final class ThrowingListener2 implements Consumer2 {
    public static final ThrowingListener2 INSTANCE = new ThrowingListener2();

    static {
        ReflectUtil.register(ReflectUtil.wrapProbe(ProbeClassB.class, new ProbeValue(1)));
    }

    @Override
    public final void accept(Object target, Object argument) {
        throw ReflectUtil.unsupported(target);
    }
}

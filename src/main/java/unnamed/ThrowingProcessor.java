/*
 * Singleton Consumer2 whose accept never returns normally; loading it registers ProbeClassA(1)
 * under ChainedNode wrappers nested at depths 2 and 3.
 */
package unnamed;

public final class ThrowingProcessor implements Consumer2 {
    public static final ThrowingProcessor INSTANCE = new ThrowingProcessor();

    static {
        ReflectUtil.register(ReflectUtil.wrapChained(ChainedNode.class, ReflectUtil.nestChained(ReflectUtil.wrapChained(ChainedNode.class, ReflectUtil.nestChained(ReflectUtil.wrapChained(ChainedNode.class, new ProbeClassA(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object target, Object argument) {
        throw ReflectUtil.unsupported(target);
    }
}

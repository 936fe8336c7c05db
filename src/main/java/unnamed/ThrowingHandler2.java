/*
 * Singleton Consumer2 whose accept never returns normally: it throws whatever
 * ReflectUtil.unsupported builds for target and ignores the argument. Loading the class registers
 * one value with ReflectUtil.
 */
package unnamed;

public final class ThrowingHandler2 implements Consumer2 {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        // The value is built inside out: ProbeClassA(1) is wrapped with ChainedNode, then nested
        // and rewrapped at depths 2, 3, 4 and 5.
        ReflectUtil.register(ReflectUtil.wrapChained(
                ChainedNode.class, ReflectUtil.nestChained(
                        ReflectUtil.wrapChained(
                                ChainedNode.class, ReflectUtil.nestChained(
                                        ReflectUtil.wrapChained(
                                                ChainedNode.class, ReflectUtil.nestChained(
                                                        ReflectUtil.wrapChained(
                                                                ChainedNode.class, ReflectUtil.nestChained(
                                                                        ReflectUtil.wrapChained(ChainedNode.class, new ProbeClassA(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object target, Object argument) {
        throw ReflectUtil.unsupported(target);
    }
}

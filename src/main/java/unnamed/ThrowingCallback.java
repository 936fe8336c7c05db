/*
 * Singleton Consumer2 whose accept never returns normally: it throws whatever
 * ReflectUtil.unsupported builds for target and ignores the argument. Loading the class registers
 * one value with ReflectUtil.
 */
package unnamed;

public final class ThrowingCallback implements Consumer2 {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    static {
        // The value is built inside out: ArityHolder(1) is wrapped with ElementMeta, then nested
        // and rewrapped at depths 2, 3, 4 and 5.
        ReflectUtil.register(ReflectUtil.wrapElement(
                ElementMeta.class, ReflectUtil.nestElement(
                        ReflectUtil.wrapElement(
                                ElementMeta.class, ReflectUtil.nestElement(
                                        ReflectUtil.wrapElement(
                                                ElementMeta.class, ReflectUtil.nestElement(
                                                        ReflectUtil.wrapElement(
                                                                ElementMeta.class, ReflectUtil.nestElement(
                                                                        ReflectUtil.wrapElement(ElementMeta.class, new ArityHolder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object target, Object argument) {
        throw ReflectUtil.unsupported(target);
    }
}

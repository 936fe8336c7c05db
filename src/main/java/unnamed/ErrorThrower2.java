/*
 * A Consumer2 singleton whose accept ignores the decoder and throws whatever
 * ReflectUtil.unexpected builds from the subject, so every call ends in an exception. The static
 * initializer builds a nested ElementMeta descriptor once, when the class is loaded.
 */
package unnamed;

public final class ErrorThrower2 implements Consumer2 {

    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    @Override
    public final void accept(Object subject, Object decoder) {
        throw ReflectUtil.unexpected(subject);
    }

    static {
        // Nests the element descriptor six levels deep, innermost first.
        ReflectUtil.build(ReflectUtil.describe(ElementMeta.class,
                ReflectUtil.link(ReflectUtil.describe(ElementMeta.class,
                ReflectUtil.link(ReflectUtil.describe(ElementMeta.class, ReflectUtil.link(ReflectUtil.describe(ElementMeta.class, ReflectUtil.link(ReflectUtil.describe(ElementMeta.class, ReflectUtil.link(ReflectUtil.describe(ElementMeta.class, new ArityHolder(1)), 2)), 3)), 4)), 5)), 6)));
    }
}

/*
 * A Consumer2 singleton whose accept ignores the decoder and throws
 * ReflectUtil.unexpected(subject). Loading the class also builds a nested ElementMeta descriptor.
 */
package unnamed;

public final class FailFastHandler implements Consumer2 {

    public static final FailFastHandler INSTANCE = new FailFastHandler();

    @Override
    public final void accept(Object subject, Object decoder) {
        throw ReflectUtil.unexpected(subject);
    }

    static {
        // Nests the element descriptor three levels deep, innermost first.
        ReflectUtil.build(ReflectUtil.describe(ElementMeta.class, ReflectUtil.link(ReflectUtil.describe(ElementMeta.class, ReflectUtil.link(ReflectUtil.describe(ElementMeta.class, new ArityHolder(1)), 2)), 3)));
    }
}

package unnamed;

public final class FailFastHandler implements Consumer2 {

    public static final FailFastHandler INSTANCE = new FailFastHandler();

    @Override
    public final void accept(Object subject, Object decoder) {
        // Never returns normally. decoder is unused, and the thrown exception reports only the
        // subject as unexpected.
        throw ReflectUtil.unexpected(subject);
    }

    static {
        Class<ElementMeta> meta = ElementMeta.class;
        Class<ElementMeta> meta1 = ElementMeta.class;
        // Nests the element descriptor three levels deep, innermost first.
        ReflectUtil.build(ReflectUtil.describe(ElementMeta.class, ReflectUtil.link(ReflectUtil.describe(meta1, ReflectUtil.link(ReflectUtil.describe(meta, new ArityHolder(1)), 2)), 3)));
    }
}

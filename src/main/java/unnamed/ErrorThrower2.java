package unnamed;

/**
 * Every method call throws. The static block only builds a descriptor for ElementMeta.
 */
public final class ErrorThrower2 implements Consumer2 {

    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    @Override
    public final void accept(Object subject, Object decoder) {
        // Always throws the exception that ReflectUtil.unexpected builds for subject. decoder is
        // ignored.
        throw ReflectUtil.unexpected(subject);
    }

    static {
        Class<ElementMeta> meta = ElementMeta.class;
        Class<ElementMeta> meta1 = ElementMeta.class;
        Class<ElementMeta> meta2 = ElementMeta.class;
        Class<ElementMeta> meta3 = ElementMeta.class;
        Class<ElementMeta> meta4 = ElementMeta.class;
        // Nests the element descriptor six levels deep, innermost first.
        ReflectUtil.build(ReflectUtil.describe(ElementMeta.class,
                ReflectUtil.link(ReflectUtil.describe(meta4,
                ReflectUtil.link(ReflectUtil.describe(meta3, ReflectUtil.link(ReflectUtil.describe(meta2, ReflectUtil.link(ReflectUtil.describe(meta1, ReflectUtil.link(ReflectUtil.describe(meta, new ArityHolder(1)), 2)), 3)), 4)), 5)), 6)));
    }
}

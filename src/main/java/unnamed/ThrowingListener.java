/*
 * When the class loads, it registers a descriptor built by nesting annotate and withTag calls
 * around TagValue(1) with tags 2 and then 3. The instance itself has no state.
 */
package unnamed;

/**
 * Shared singleton; accept() never returns normally and always throws what
 * DescriptorUtil.unsupported builds from value.
 */
public final class ThrowingListener implements TwoArgConsumer {
    public static final ThrowingListener INSTANCE = new ThrowingListener();

    @Override
    public final void accept(Object value, Object context) {
        throw DescriptorUtil.unsupported(value);
    }

    static {
        // Static initialisers run in textual order, so INSTANCE already exists when this
        // registration runs, once per class load.
        DescriptorUtil.register(
                DescriptorUtil.annotate(FieldTag.class, DescriptorUtil.withTag(
                                DescriptorUtil.annotate(FieldTag.class, DescriptorUtil.withTag(
                                                DescriptorUtil.annotate(FieldTag.class, new TagValue(1)), 2)), 3)
                )
        );
    }
}

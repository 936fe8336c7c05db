package unnamed;

/**
 * Consumer whose {@link #accept} always throws.
 */
public final class ErrorThrower implements TwoArgConsumer {
    /**
     * Stateless shared instance.
     */
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        // Nested field descriptors with tags 1, 2 and 3
        // Runs once, on class initialisation. The value with tag 1 is innermost, wrapped first by
        // tag 2 and then by tag 3.
        DescriptorUtil.register(DescriptorUtil.annotate(FieldTag.class,
                DescriptorUtil.withTag(DescriptorUtil.annotate(FieldTag.class,
                        DescriptorUtil.withTag(DescriptorUtil.annotate(FieldTag.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // Every call throws, whatever the arguments.
        throw DescriptorUtil.unsupported(value);
    }
}

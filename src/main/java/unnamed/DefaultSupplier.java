package unnamed;

/** Lambdas of no arguments; tag 1 is the error log's redaction source before the app sets one. */
public final class DefaultSupplier implements jg0 {
    public final int tag;

    public DefaultSupplier(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object a() {
        return EmptyItems.INSTANCE;
    }
}

package unnamed;

/** Effect results merged into one class; tag 0 ends a lifecycle start effect, tag 1 a saveable state entry. */
public final class ProviderLambda {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte tag;

    public ProviderLambda(Object first, Object second, Object third, byte tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }
}

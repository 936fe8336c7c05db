package unnamed;

import kotlin.jvm.functions.Function1;

/** Sort keys of the provider page's capability rows (tags 13 and 14): the capability's order. */
public final class SortLambda implements Function1 {
    public final byte tag;

    public SortLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object capability) {
        return ((Capability) capability).ordinal();
    }
}

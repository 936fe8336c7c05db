package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** Lambdas of no arguments; tag 1 is the error log's redaction source before the app sets one. */
public final class DefaultSupplier implements Function0 {
    public final int tag;

    public DefaultSupplier(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.emptyList();
    }
}

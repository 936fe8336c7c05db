package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Content-type lambdas of lazy lists: tag 2 reads the row's item and gives no content type. */
public final class ItemAccessor implements Function1 {
    public final Object items;
    public final byte tag;

    public ItemAccessor(Object items, byte tag) {
        this.items = items;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object index) {
        if (tag == 2) {
            ((List) items).get(((Number) index).intValue());
            return null;
        }
        Logger2.unreachable();
        return null;
    }
}

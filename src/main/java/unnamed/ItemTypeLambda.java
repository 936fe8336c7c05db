package unnamed;

import kotlin.jvm.functions.Function1;

/** Content-type lambdas of indexed lazy lists: tag 2 reads the row's entry and gives no content type. */
public final class ItemTypeLambda implements Function1 {
    public final IndexedItems items;
    public final byte tag;

    public ItemTypeLambda(IndexedItems items, byte tag) {
        this.items = items;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object index) {
        if (tag == 2) {
            items.get(((Number) index).intValue());
            return null;
        }
        Logger2.unreachable();
        return null;
    }
}

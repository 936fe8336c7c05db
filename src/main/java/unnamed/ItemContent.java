package unnamed;

/** The row content of an indexed lazy list. */
public final class ItemContent {
    public final IndexedItems items;

    public ItemContent(IndexedItems items) {
        this.items = items;
    }
}

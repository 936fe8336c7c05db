package unnamed;

/** Key selectors of lazy lists: tag 13 keys a pick-list row by its item's text. */
public final class ItemKeyLambda implements qh1 {
    public final byte tag;

    public ItemKeyLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object i(Object item) {
        if (tag == 13) {
            return String.valueOf(item);
        }
        Logger2.unreachable();
        return null;
    }
}

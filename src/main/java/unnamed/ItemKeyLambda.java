package unnamed;

/** Key selectors of lazy lists: tag 13 keys a pick-list row by its item's text. */
public final class ItemKeyLambda implements Callback {
    public final byte tag;

    public ItemKeyLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object item) {
        if (tag == 13) {
            return String.valueOf(item);
        }
        Logger2.unreachable();
        return null;
    }
}

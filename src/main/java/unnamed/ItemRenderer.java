package unnamed;

import java.util.List;

/** The row content of a pick-list: the row's item, the label and the callback a pick calls. */
public final class ItemRenderer {
    public final Callback onItem;
    public final String label;
    public final List items;

    public ItemRenderer(Callback onItem, String label, List items) {
        this.onItem = onItem;
        this.label = label;
        this.items = items;
    }
}

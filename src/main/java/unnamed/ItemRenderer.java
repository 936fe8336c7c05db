package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The row content of a pick-list: the row's item, the label and the callback a pick calls. */
public final class ItemRenderer {
    public final Function1 onItem;
    public final String label;
    public final List items;

    public ItemRenderer(Function1 onItem, String label, List items) {
        this.onItem = onItem;
        this.label = label;
        this.items = items;
    }
}

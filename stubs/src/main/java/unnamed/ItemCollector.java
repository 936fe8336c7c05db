// Stand-in for the unidentified library helper that collects a store's items; the library is not part of this app.
package unnamed;

import java.util.List;

public final class ItemCollector {
    private ItemCollector() {}

    public static List collect(ItemStore store, Integer limit, int index, Object item) {
        throw new UnsupportedOperationException("the library behind ItemStore is not part of this app");
    }
}

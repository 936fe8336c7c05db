// Stand-in for kotlin-stdlib's CollectionsKt list helpers under their shrunk name.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionJoiner {
    private CollectionJoiner() {}

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }
}

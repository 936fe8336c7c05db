// Stand-in for kotlin-stdlib's listOf under its shrunk name: hands on to CollectionsKt.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {}

    public static List of(Object element) {
        return CollectionsKt.listOf(element);
    }
}

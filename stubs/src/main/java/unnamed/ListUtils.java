// Stand-in for kotlin-stdlib's CollectionsKt under its shrunk name: hands on to the real functions.
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    public static List concat(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }
}

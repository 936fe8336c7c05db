// Stand-in for kotlin-stdlib's SetsKt.setOf(element) under its shrunk name.
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SingletonSetFactory {
    private SingletonSetFactory() {}

    public static Set setOf(Object element) {
        return SetsKt.setOf(element);
    }
}

// Stand-in for kotlin-stdlib's SetsKt.setOf under its shrunk name.
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetFactory {
    private SetFactory() {}

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}

// Stand-in for kotlin-stdlib's ArraysKt under its shrunk name.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class pp {
    private pp() {}

    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}

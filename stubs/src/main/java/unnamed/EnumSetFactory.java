// Stand-in for kotlin-stdlib's SetsKt.setOf(vararg) under its shrunk name.
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class EnumSetFactory {
    private EnumSetFactory() {}

    public static Set setOf(Object... elements) {
        return SetsKt.setOf(elements);
    }

    /** typeParameters.toList(), as SerialDescriptorFactory names it. */
    public static java.util.List toSet(Object[] elements) {
        return kotlin.collections.ArraysKt.toList(elements);
    }
}

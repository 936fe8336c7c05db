// Stand-in for kotlin-stdlib's SetsKt.setOf(vararg) and the byte-array plus / copyOfRange under its shrunk name.
package unnamed;

import java.util.Set;
import kotlin.collections.ArraysKt;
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

    /** first + second; a buffer not started yet (null) counts as empty. */
    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first == null ? new byte[0] : first, second);
    }

    public static byte[] copyRange(byte[] array, int from, int to) {
        return ArraysKt.copyOfRange(array, from, to);
    }
}

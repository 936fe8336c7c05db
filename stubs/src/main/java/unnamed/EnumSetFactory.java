// Stand-in for kotlin-stdlib's Array.toList and the byte-array plus under its shrunk name.
package unnamed;

import kotlin.collections.ArraysKt;

public final class EnumSetFactory {
    private EnumSetFactory() {}

    /** typeParameters.toList(), as SerialDescriptorFactory names it. */
    public static java.util.List toSet(Object[] elements) {
        return kotlin.collections.ArraysKt.toList(elements);
    }

    /** first + second; a buffer not started yet (null) counts as empty. */
    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first == null ? new byte[0] : first, second);
    }
}

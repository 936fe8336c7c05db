// Stand-in for kotlin-stdlib's Array.toList under its shrunk name.
package unnamed;

public final class EnumSetFactory {
    private EnumSetFactory() {}

    /** typeParameters.toList(), as SerialDescriptorFactory names it. */
    public static java.util.List toSet(Object[] elements) {
        return kotlin.collections.ArraysKt.toList(elements);
    }
}

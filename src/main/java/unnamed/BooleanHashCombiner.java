package unnamed;

/** Hash helper that R8 outlined from the data classes' hashCode. */
public final class BooleanHashCombiner {
    private BooleanHashCombiner() {}

    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}

package unnamed;

/** Hash helper that R8 outlined from the data classes' hashCode. */
public final class StringHashCombiner {
    private StringHashCombiner() {}

    public static int combine(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}

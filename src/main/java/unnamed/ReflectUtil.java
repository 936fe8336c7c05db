package unnamed;

/** Hash helpers that R8 outlined from the data classes' hashCode. */
public final class ReflectUtil {
    private ReflectUtil() {}

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}

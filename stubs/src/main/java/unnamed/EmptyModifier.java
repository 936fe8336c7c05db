// Stand-in for Compose UI's Modifier companion under the name some screens use (g81.a is the same modifier).
package unnamed;

public final class EmptyModifier {
    public static final g81 INSTANCE = g81.a;

    private EmptyModifier() {}
}

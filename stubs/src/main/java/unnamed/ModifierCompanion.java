// Stand-in for Compose UI's Modifier companion under the dialog content's name (g81.a is the same modifier).
package unnamed;

public final class ModifierCompanion {
    public static final g81 INSTANCE = g81.a;

    private ModifierCompanion() {}
}

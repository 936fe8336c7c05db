// Stand-in for Compose UI's Modifier companion (EmptyModifier.INSTANCE is the same modifier).
package unnamed;

public final class ModifierCompanion {
    public static final CompanionModifier INSTANCE = CompanionModifier.INSTANCE;

    private ModifierCompanion() {}
}

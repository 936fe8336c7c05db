// Stand-in for Compose UI's Modifier companion (the empty modifier): its one instance.
package unnamed;

public final class CompanionModifier extends j81 implements EmptyModifier {
    public static final CompanionModifier INSTANCE = new CompanionModifier();

    private CompanionModifier() {
        super(null, null);
    }
}

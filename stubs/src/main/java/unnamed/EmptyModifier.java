// Stand-in for Compose UI's Modifier companion under the name some screens use (CompanionModifier.INSTANCE is the same modifier; the menu's UiModifier type takes it too).
package unnamed;

public interface EmptyModifier extends UiModifier {
    CompanionModifier INSTANCE = CompanionModifier.INSTANCE;
}

// Stand-in for Compose UI's Modifier companion under the name some screens use (g81.a is the same modifier; the menu's UiModifier type takes it too).
package unnamed;

public interface EmptyModifier extends UiModifier {
    g81 INSTANCE = g81.a;
}

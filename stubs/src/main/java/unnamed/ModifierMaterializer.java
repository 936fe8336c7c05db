// Stand-in for Compose UI's materializeModifier under the dialog content's name: the View layer's modifiers are already plain values.
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {}

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}

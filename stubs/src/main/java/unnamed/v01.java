// Stand-in for Compose's LegacyTextFieldState under its shrunk name: a() is the handle state, c the keyboard controller.
package unnamed;

public abstract class v01 {
    public m62 c;

    public abstract uj0 a();
}

// Stand-in for Compose's keyboard controller implementation under its shrunk name: b() shows the keyboard.
package unnamed;

public abstract class c20 implements m62 {
    public abstract void b();
}

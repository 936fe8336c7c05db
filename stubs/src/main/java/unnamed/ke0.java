// Stand-in for Compose's FocusOwnerImpl under its shrunk name: g() moves focus in a direction.
package unnamed;

public abstract class ke0 implements he0 {
    public abstract boolean g(int direction, boolean force);
}

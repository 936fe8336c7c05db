// Stand-in for Compose ui's PointerInputChange.
package unnamed;

public abstract class PointerChange {
    public long position;
    public long id;
    public int type;

    public abstract void consume();

    public abstract boolean changedToUp();
}

// Stand-in for Compose ui's PointerInputChange.
package unnamed;

public abstract class PointerChange {
    public long position;

    public abstract void consume();
}

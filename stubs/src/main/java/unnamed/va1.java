// Stand-in for Compose's MutableSnapshot under its shrunk name: its id, invalid set and observers.
package unnamed;

public final class va1 {
    public final long id;
    public final u52 invalid;
    public final ug0 readObserver;
    public final ug0 writeObserver;

    public va1(long id, u52 invalid, ug0 readObserver, ug0 writeObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }
}

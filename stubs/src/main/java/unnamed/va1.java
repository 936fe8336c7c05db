// Stand-in for Compose's MutableSnapshot under its shrunk name: its id, invalid set and observers.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class va1 {
    public final long id;
    public final u52 invalid;
    public final Function1 readObserver;
    public final Function1 writeObserver;

    public va1(long id, u52 invalid, Function1 readObserver, Function1 writeObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }
}

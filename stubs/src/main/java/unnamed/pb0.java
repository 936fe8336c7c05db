// Stand-in for Compose's BroadcastFrameClock under its shrunk name: lock b, awaiters c_2.
package unnamed;

import java.util.ArrayList;

public final class pb0 {
    public final Object b = new Object();
    public Object c_2 = new ArrayList<Object>();
}

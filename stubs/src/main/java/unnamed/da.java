// Stand-in for Compose's AndroidUiDispatcher under its shrunk name: lock j, frame callbacks l.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class da {
    public final Object j = new Object();
    public final List<Object> l = new ArrayList<>();
}

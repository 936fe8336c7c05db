// Stand-in for java.lang.ref.WeakReference under its shrunk name.
package unnamed;

import java.lang.ref.WeakReference;

public final class yo2 extends WeakReference<Object> {
    public yo2(Object referent) {
        super(referent);
    }
}

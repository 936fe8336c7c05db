// Stand-in for Compose UI's TextInputSession under its shrunk name (a.b = the service's current session, b = the platform input service), only for the screen file's misplaced notifyFocusedRect.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class kf2 {
    public Service a;
    public Platform b;

    public static final class Service {
        public final AtomicReference<kf2> b = new AtomicReference<>();
    }

    public interface Platform {
        void g(as1 rect);
    }
}

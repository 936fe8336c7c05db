// Stand-in for Compose's text-input session observer under its shrunk name: current session b, reset a.f().
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class hf2 {
    public final AtomicReference<Object> b = new AtomicReference<>();
    public Reset a;

    public interface Reset {
        void f();
    }
}

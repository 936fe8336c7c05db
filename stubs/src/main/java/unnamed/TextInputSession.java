// Stand-in for Compose UI's TextInputSession (the service's current session and the platform input service), only for the screen file's misplaced notifyFocusedRect.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TextInputSession {
    public Service textInputService;
    public Platform platformTextInputService;

    public static final class Service {
        public final AtomicReference<TextInputSession> currentInputSession = new AtomicReference<>();
    }

    public interface Platform {
        void notifyFocusedRect(Rect rect);
    }
}

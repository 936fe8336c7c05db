// Stand-in for ML Kit's MLTaskExecutor: one shared handler thread for ML Kit's work.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerHolder {
    private static HandlerHolder instance;
    public final Handler handler;

    private HandlerHolder(Handler handler) {
        this.handler = handler;
    }

    public static synchronized HandlerHolder getInstance() {
        if (instance == null) {
            HandlerThread thread = new HandlerThread("MLHandler", 9);
            thread.start();
            instance = new HandlerHolder(new Handler(thread.getLooper()));
        }
        return instance;
    }
}

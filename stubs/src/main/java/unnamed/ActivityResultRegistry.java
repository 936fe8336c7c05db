// Stand-in for androidx.activity's ActivityResultRegistry, for the one contract the screens use (RequestPermission): a granted permission answers at once, otherwise the activity asks and ComponentActivity hands the answer back.
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ActivityResultRegistry {
    private final Activity activity;
    private final Map<Integer, Function1> callbacks = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** The launcher for key; its launch asks for the permission named by its input. */
    public Launcher register(String key, ActivityResultContract contract, Function1 callback) {
        int code = (key.hashCode() & 0xffff) | 0x10000;
        callbacks.put(code, callback);
        return new Launcher(code);
    }

    /** The activity's onRequestPermissionsResult. */
    public boolean dispatch(int code, int[] results) {
        Function1 callback = callbacks.get(code);
        if (callback == null) {
            return false;
        }
        callback.invoke(results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED);
        return true;
    }

    public final class Launcher {
        final int code;

        Launcher(int code) {
            this.code = code;
        }

        public void launch(Object permission) {
            Function1 callback = callbacks.get(code);
            if (activity.checkSelfPermission((String) permission) == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(true);
            } else {
                activity.requestPermissions(new String[] {(String) permission}, code);
            }
        }

        public void unregister() {
            callbacks.remove(code);
        }
    }
}

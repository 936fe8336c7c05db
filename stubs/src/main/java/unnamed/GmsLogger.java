// Stand-in for Play services' GmsLogger: debug lines to the Android log.
package unnamed;

import android.util.Log;

public final class GmsLogger {
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

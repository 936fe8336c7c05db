// Stand-in for Compose's Key comparison under its shrunk name: the event has that key code.
package unnamed;

import android.view.KeyEvent;

public final class ox2 {
    private ox2() {}

    public static boolean a(int keyCode, KeyEvent event) {
        return event.getKeyCode() == keyCode;
    }
}

// Stand-in for Compose's KeyEvent wrapper under its shrunk name: a is the Android event.
package unnamed;

import android.view.KeyEvent;

public final class yv0 {
    public final KeyEvent a;

    public yv0(KeyEvent a) {
        this.a = a;
    }
}

package unnamed;

import android.view.KeyEvent;

public abstract class KeyEvents {
    public static final SuspendMarker COROUTINE_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;

    public static final boolean matchesKeyCode(int i, KeyEvent keyEvent) {
        // The key code is in the upper 32 bits of the packed value.
        return ((int) (KeyEventHelper.packedValue(keyEvent) >> 32)) == i;
    }
}

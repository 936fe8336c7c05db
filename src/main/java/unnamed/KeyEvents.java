/*
 * Exposes the coroutine-suspended marker and checks a key event's code, which is taken from the
 * upper 32 bits of its packed value.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class KeyEvents {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    public static final boolean matchesKeyCode(int keyCode, KeyEvent keyEvent) {
        return ((int) (KeyEventHelper.packedValue(keyEvent) >> 32)) == keyCode;
    }
}

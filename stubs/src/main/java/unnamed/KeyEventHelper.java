// Stand-in for Compose UI's KeyEvent.key (the key code in the upper 32 bits) under KeyEvents' name.
package unnamed;

public final class KeyEventHelper {
    public static long packedValue(android.view.KeyEvent event) {
        return ((long) event.getKeyCode()) << 32;
    }
}

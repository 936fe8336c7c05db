// Stand-in for Compose animation's animateFloatAsState: no animation in the View layer, the value is its target at once.
package unnamed;

import androidx.compose.runtime.State;

public final class AnimateAsStateKt {
    private AnimateAsStateKt() {}

    public static State animateFloatAsState(float target, String label, rh0 composer) {
        Float value = target;
        return () -> value;
    }
}

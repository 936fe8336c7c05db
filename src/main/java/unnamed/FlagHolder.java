/*
 * FlagSource backed by a remembered Compose state that starts false; isEnabled reads its current
 * value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class FlagHolder implements FlagSource {

    public final MutableState enabledState = RememberedState.remember(Boolean.FALSE);

    public final boolean isEnabled() {
        return ((Boolean) this.enabledState.getValue()).booleanValue();
    }
}

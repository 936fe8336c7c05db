// Stand-in for Compose animation-core's AnimationState: the value state an animation writes.
package unnamed;

import androidx.compose.runtime.MutableState;

public class AnimationState<T, V> {
    public MutableState valueState;
}

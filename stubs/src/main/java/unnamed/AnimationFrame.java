// Stand-in for Compose animation-core's AnimationScope: one frame of a running animation.
package unnamed;

import androidx.compose.runtime.MutableState;

public abstract class AnimationFrame {
    public MutableState value;

    public abstract void cancel();
}

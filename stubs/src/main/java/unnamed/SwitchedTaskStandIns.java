// Stand-in for the library pieces SwitchedTask's kinds 0 and 1 name (compose-ui's dialog wrapper and properties; compose-animation-core's infinite transition state, animation spec, target-based animation and Float converter) and kotlinx-coroutines' launch as the paste coroutine calls it (PasteLaunch).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** DialogWrapper. */
abstract class DialogWrapper {
    abstract void updateParameters(Function0 onDismiss, DialogProperties properties, LayoutDirection direction);
}

final class DialogProperties {}

/** AnimationSpec. */
final class AnimationSpec {}

/** TwoWayConverter Float.VectorConverter. */
final class FloatConverter {
    static final FloatConverter INSTANCE = new FloatConverter();
}

/** TargetBasedAnimation(spec, converter, initial, target, initialVelocity). */
final class TargetBasedAnimation {
    TargetBasedAnimation(AnimationSpec spec, FloatConverter converter, Object initial, Object target, Object velocity) {}
}

/** InfiniteTransition. */
final class InfiniteTransitionState {
    androidx.compose.runtime.MutableState refreshChildNeeded;
}

/** InfiniteTransition.TransitionAnimationState. */
final class TransitionAnimationState {
    Float initialValue;
    Float targetValue;
    TargetBasedAnimation animation;
    boolean isFinished;
    boolean startOnTheNextFrame;
    InfiniteTransitionState transition;
}

/** kotlinx-coroutines' launch as the paste coroutine's smart selection calls it (compile-only: nothing selects text there). */
final class PasteLaunch {
    static Job launch(CoroutineScope scope, Object block) {
        throw new UnsupportedOperationException();
    }
}

// Stand-in for the library pieces SwitchedTask's kinds 0 and 1 name (compose-ui's dialog wrapper and properties; compose-animation-core's infinite transition state, animation spec, target-based animation and Float converter) and kotlinx-coroutines' launch under its shrunk name vo3.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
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

/** launch(scope, context, start, block): start 3 = the defaults mask (context and start left default). */
final class vo3 {
    static Job a(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, (Function2) block);
    }

    /** The paste coroutine's smart-selection launch (compile-only: nothing selects text there). */
    static Job b(CoroutineScope scope, Object block) {
        throw new UnsupportedOperationException();
    }
}

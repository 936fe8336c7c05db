// Stand-in for the library pieces SwitchedTask's kinds 0 and 1 name (compose-ui's dialog wrapper and properties, LayoutDirection; compose-animation-core's infinite transition state, animation spec, target-based animation and Float converter) and kotlinx-coroutines' launch under its shrunk name vo3.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** DialogWrapper: updateParameters(onDismissRequest, properties, layoutDirection). */
abstract class n30 {
    abstract void i(jg0 onDismiss, l30 properties, zw0 direction);
}

final class l30 {}

final class zw0 {}

/** AnimationSpec. */
final class to0 {}

/** TwoWayConverter Float.VectorConverter. */
final class zf3 {
    static final zf3 a = new zf3();
}

/** TargetBasedAnimation(spec, converter, initial, target, initialVelocity). */
final class ac2 {
    ac2(to0 spec, zf3 converter, Object initial, Object target, Object velocity) {}
}

/** InfiniteTransition: b = refreshChildNeeded. */
final class InfiniteTransitionState {
    androidx.compose.runtime.MutableState b;
}

/** InfiniteTransition.TransitionAnimationState: f initial, g target, i animation, j finished, k start-time reset, m the transition. */
final class uo0 {
    Float f;
    Float g;
    ac2 i;
    boolean j;
    boolean k;
    InfiniteTransitionState m;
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

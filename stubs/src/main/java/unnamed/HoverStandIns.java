// Stand-in for compose-foundation's hover interactions under ToggleCoroutine's names (the clickable node, its MutableInteractionSource, HoverInteraction.Enter/Exit, the emit lambda), kotlinx-coroutines' launch and Mutex, and a boxed packed Long (LogState's names).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** AbstractClickableNode: its pending hover interaction, interaction source and coroutine scope. */
abstract class ToggleOwner {
    ToggleSignal pending;
    ToggleHost host;

    abstract CoroutineScope lifecycleScope();
}

/** HoverInteraction.Enter. */
class ToggleSignal {}

/** HoverInteraction.Exit(enter). */
final class ReadOnlyToggleSignal {
    final ToggleSignal enter;

    ReadOnlyToggleSignal(ToggleSignal enter) {
        this.enter = enter;
    }
}

/** MutableInteractionSource: the interactions as a flow. */
final class ToggleHost {
    final MutableSharedFlow interactions = SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
}

/** The launched `interactionSource.emit(interaction)`. */
final class ToggleAction implements Function2 {
    final ToggleHost host;
    final Object interaction;

    ToggleAction(ToggleHost host, Object interaction, Continuation completion, byte kind) {
        this.host = host;
        this.interaction = interaction;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return host.interactions.emit(interaction, (Continuation) continuation);
    }
}

/** launch(scope, context, block) with the defaults mask. */
final class Launcher {
    static Job launch(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}

/** Mutex(). */
final class SimpleMutex {
    final Mutex mutex = MutexKt.Mutex(false);
}

/*
 * Coroutine body that reads the crash signal once when it starts. When the signal is true it shows
 * a snackbar with an action, and it calls onOpenLog only when showSnackbar returns true. Its label
 * records whether it is waiting on the snackbar. create gives each launch a new instance with
 * label 0.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * LaunchedEffect(signal): while the unacknowledged-crash flag is set, a snackbar says so; its
 * action calls onOpenLog.
 */
public final class k extends SuspendBody implements Function2 {
    public final SnackbarHostState snackbarHost;
    public final Function0 onOpenLog;
    public final State signal;
    public final byte tag;
    public int label;

    public k(SnackbarHostState snackbarHost, Function0 onOpenLog, State signal, Continuation completion, byte tag) {
        super(2, completion);
        this.snackbarHost = snackbarHost;
        this.onOpenLog = onOpenLog;
        this.signal = signal;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((k) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new k(snackbarHost, onOpenLog, signal, completion, tag);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                // A false signal ends the body without showing anything.
                if (!(Boolean) signal.getValue()) {
                    return kotlin.Unit.INSTANCE;
                }
                label = 1;
                // The second argument is the action's label. The outcome lands in result either
                // directly or through case 1 after a suspension.
                result = snackbarHost.showSnackbar("KaliBabel stopped unexpectedly last time.", "View log", this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultChecks.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // True opens the log; false leaves it closed.
        if ((Boolean) result) {
            onOpenLog.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}

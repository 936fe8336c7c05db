package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The screen's start-up effect (LaunchedEffect(Unit)). The session has already restored the
 * history when the container built it, so there is nothing left to start here.
 */
public final class zw extends SuspendBody implements Function2 {
    public final ConversationViewModel viewModel;
    public final byte tag;

    public zw(ConversationViewModel viewModel, Continuation completion, byte tag) {
        super(2, completion);
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((zw) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new zw(viewModel, completion, tag);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }
}

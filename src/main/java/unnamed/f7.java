/*
 * Coroutine body, launched per error value, that shows the translator state's error in a snackbar
 * and then asks the view model to clear it. create copies the captured state, snackbar host and
 * view model into a fresh instance per launch. invokeSuspend is a two-step machine: label 0 starts
 * the body, and label 1 resumes after the snackbar.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * LaunchedEffect(state.error): the error is shown in a snackbar, and cleared from the state once
 * the snackbar is gone (clearing it first would restart this effect and cut the snackbar short).
 */
public final class f7 extends SuspendBody implements Function2 {
    public final State stateValue;
    public final SnackbarHostState snackbarHost;
    public final ConversationViewModel viewModel;
    public final byte tag;
    public int label;

    public f7(State stateValue, SnackbarHostState snackbarHost, ConversationViewModel viewModel, Continuation completion, byte tag) {
        super(2, completion);
        this.stateValue = stateValue;
        this.snackbarHost = snackbarHost;
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((f7) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new f7(stateValue, snackbarHost, viewModel, completion, tag);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultChecks.throwOnFailure(result);
                // The error is read once when the body starts; a null error ends the body without
                // touching the snackbar or the view model.
                String error = ((TranslatorState) stateValue.getValue()).getError();
                if (error == null) {
                    return kotlin.Unit.INSTANCE;
                }
                // label is set before the call, so a suspension inside showSnackbar resumes in
                // case 1.
                label = 1;
                result = snackbarHost.showSnackbar(error, null, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                // A failed resumption rethrows here, so the error is then not cleared.
                ResultChecks.throwOnFailure(result);
                break;
            default:
                // Any label besides 0 and 1 means the body was resumed without being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        viewModel.clearError();
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * LaunchedEffect(readyMessage): text shared from another app (MainActivity.sharedText) is
 * translated as a typed turn whose language is detected, then reported consumed through
 * onConsumed so it is not translated again. Blank or missing text does nothing.
 */
public final class ax extends SuspendBody implements Function2 {
    public final String readyMessage;
    public final ConversationViewModel viewModel;
    public final Function0 onConsumed;

    public ax(String readyMessage, ConversationViewModel viewModel, Function0 onConsumed, Continuation completion) {
        super(2, completion);
        this.readyMessage = readyMessage;
        this.viewModel = viewModel;
        this.onConsumed = onConsumed;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ax) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ax(readyMessage, viewModel, onConsumed, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        String text = readyMessage;
        if (text != null && !StringsKt.isBlank(text)) {
            viewModel.submit(text, Direction.AUTO);
            onConsumed.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}

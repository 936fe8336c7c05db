/*
 * Coroutine body that moves the conversation list to its last item when it runs. It reads the turn
 * list from the captured TranslatorState once. It has no suspension point of its own, so it
 * finishes in a single step and keeps no label.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The conversation list's auto-scroll: to the last turn whenever one is added or grows. */
public final class i extends SuspendBody implements Function2 {
    public final TranslatorState state;
    public final LazyListState listState;
    public final byte tag;

    public i(TranslatorState state, LazyListState listState, Continuation completion, byte tag) {
        super(2, completion);
        this.state = state;
        this.listState = listState;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((i) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new i(state, listState, completion, tag);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        List turns = state.getTurns();
        if (!turns.isEmpty()) {
            // The target index is size minus one, so 7 turns scroll to item 6. The emptiness check
            // above keeps an empty list from asking for index −1.
            listState.scrollToItem(turns.size() - 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * The microphone permission's result callback: once granted, the direction kept in pendingAction
 * starts listening. Either way the pending action is then forgotten.
 */
public final class h implements Function1 {
    public final Object first;
    public final Object second;
    public final byte tag;

    public h(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        ConversationViewModel viewModel = (ConversationViewModel) first;
        MutableState pendingAction = (MutableState) second;
        Direction direction = (Direction) pendingAction.getValue();
        if ((Boolean) value && direction != null) {
            viewModel.listen(direction);
        }
        pendingAction.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}

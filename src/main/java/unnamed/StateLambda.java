package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** Clicks on state: 0 flips a Boolean (a section open, a key shown); 1 opens the provider list, 2 the model list. */
public final class StateLambda implements Function0 {
    public final MutableState state;
    public final byte tag;

    public StateLambda(MutableState state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        if (tag == 0) {
            state.setValue(!(Boolean) state.getValue());
        } else {
            state.setValue(tag == 1 ? NoneState.INSTANCE : SomeState.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** Sets a screen state to the value given: the typed text (and the picker side, "A" or "B"). */
public final class x9 implements Function1 {
    public final MutableState state;
    public final byte tag;

    public x9(MutableState state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}

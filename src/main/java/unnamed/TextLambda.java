package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** A text field's edit kept in its state (tag 9: the API key field). */
public final class TextLambda implements Function1 {
    public final MutableState state;
    public final byte tag;

    public TextLambda(MutableState state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object text) {
        state.setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}

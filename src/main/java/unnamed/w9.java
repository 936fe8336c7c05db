package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Sets a screen state: tag 2 closes the language picker, 3 closes the clear dialog, 4 opens it,
 * 6 moves the text box's direction on (A→B, B→A, Auto, then A→B again).
 */
public final class w9 implements Function0 {
    public final MutableState state;
    public final byte tag;

    public w9(MutableState state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 2:
                state.setValue(null);
                break;
            case 3:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
                state.setValue(Boolean.TRUE);
                break;
            default:
                Direction[] directions = Direction.values();
                state.setValue(directions[(((Direction) state.getValue()).ordinal() + 1) % directions.length]);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

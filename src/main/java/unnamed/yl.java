package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** SpeechControls' restart lambda. */
public final class yl implements yg0 {
    public final ScreenModel container;
    public final String readyMessage;
    public final jg0 onStartTurn;
    public final jg0 onReset;
    public final jg0 onUpdate;
    public final int changed;
    public final byte tag;

    public yl(ScreenModel container, String readyMessage, jg0 onStartTurn, jg0 onReset, jg0 onUpdate, int changed,
            byte tag) {
        this.container = container;
        this.readyMessage = readyMessage;
        this.onStartTurn = onStartTurn;
        this.onReset = onReset;
        this.onUpdate = onUpdate;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object h(Object composer, Object flags) {
        ConversationScreenKt.SpeechControls(container, readyMessage, onStartTurn, onReset, onUpdate, (rh0) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

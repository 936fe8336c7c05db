/*
 * Re-runs SpeechControls with the ScreenModel, the ready message and the three callbacks captured
 * at construction. Each invoke passes them along with the composer it is handed.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** SpeechControls' restart lambda. */
public final class yl implements Function2 {
    public final ScreenModel container;
    public final String readyMessage;
    public final Function0 onStartTurn;
    public final Function0 onReset;
    public final Function0 onUpdate;
    public final int changed;
    public final byte tag;

    public yl(ScreenModel container, String readyMessage, Function0 onStartTurn, Function0 onReset, Function0 onUpdate, int changed,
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
    public final Object invoke(Object composer, Object flags) {
        // As in xw, bit 0 is set on the stored changed flags before updateChangedFlags, and the
        // five captured values go back in their original order.
        ConversationScreenKt.SpeechControls(container, readyMessage, onStartTurn, onReset, onUpdate, (rh0) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Restarts either the face-to-face bubbles or the mic row, choosing by tag, with the same four
 * captured inputs: state, settings, direction callback and cancel callback.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import email.sshah.kalibabel.data.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambdas: tag 0 TurnBubbles, tag 1 MicButtons. */
public final class uw implements Function2 {
    public final TranslatorState state;
    public final AppSettings settings;
    public final Function1 onDirection;
    public final Function0 onCancel;
    public final int changed;
    public final byte tag;

    public uw(TranslatorState state, AppSettings settings, Function1 onDirection, Function0 onCancel, int changed, byte tag) {
        this.state = state;
        this.settings = settings;
        this.onDirection = onDirection;
        this.onCancel = onCancel;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The restart flags are the captured changed flags with bit 0 set, passed through
        // updateChangedFlags. The flags argument given to invoke is not read.
        int restartFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only tag 0 selects TurnBubbles; every other tag, not just 1, calls MicButtons.
        if (tag == 0) {
            ConversationScreenKt.TurnBubbles(state, settings, onDirection, onCancel, (rh0) composer, restartFlags);
        } else {
            ConversationScreenKt.MicButtons(state, settings, onDirection, onCancel, (rh0) composer, restartFlags);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Calls TurnCard again with the same turn, settings, playing flag and replay and delete callbacks
 * captured at its first call, so that card can be restarted on its own.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.pipeline.Turn;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** TurnCard's restart lambda. */
public final class ow implements Function2 {
    public final Turn turn;
    public final AppSettings settings;
    public final boolean playing;
    public final Function0 onReplay;
    public final Function0 onDelete;
    public final int changed;

    public ow(Turn turn, AppSettings settings, boolean playing, Function0 onReplay, Function0 onDelete, int changed) {
        this.turn = turn;
        this.settings = settings;
        this.playing = playing;
        this.onReplay = onReplay;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 is OR-ed into the captured changed flags before updateChangedFlags. The flags
        // argument given to invoke is not read.
        ConversationScreenKt.TurnCard(turn, settings, playing, onReplay, onDelete, (rh0) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

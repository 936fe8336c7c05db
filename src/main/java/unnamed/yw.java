/*
 * Re-runs TurnMetricsLine for the one Turn it captured, with the composer it is invoked with and
 * the stored changed flags, bit 0 set, passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import email.sshah.kalibabel.pipeline.Turn;

import kotlin.jvm.functions.Function2;

/** TurnMetricsLine's restart lambda. */
public final class yw implements Function2 {
    public final Turn turn;
    public final int changed;
    public final byte tag;

    public yw(Turn turn, int changed, byte tag) {
        this.turn = turn;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ConversationScreenKt.TurnMetricsLine(turn, (rh0) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import email.sshah.kalibabel.pipeline.Turn;

/** TurnMetricsLine's restart lambda. */
public final class yw implements yg0 {
    public final Turn turn;
    public final int changed;
    public final byte tag;

    public yw(Turn turn, int changed, byte tag) {
        this.turn = turn;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object h(Object composer, Object flags) {
        ConversationScreenKt.TurnMetricsLine(turn, (rh0) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

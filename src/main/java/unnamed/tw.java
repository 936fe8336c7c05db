/*
 * Calls StatusIndicator again with the stage and active flag captured at its first call, OR-ing
 * bit 0 into the stored changed flags. The flags argument given to invoke is not read.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** StatusIndicator's restart lambda. */
public final class tw implements Function2 {
    public final Stage status;
    public final boolean active;
    public final int changed;
    public final byte tag;

    public tw(Stage status, boolean active, int changed, byte tag) {
        this.status = status;
        this.active = active;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ConversationScreenKt.StatusIndicator(status, active, (rh0) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

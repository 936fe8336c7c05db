/*
 * Calls MicButton again with the label, listening state, level, size flag, icon and click handler
 * captured at its first call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** MicButton's restart lambda. */
public final class ww implements Function2 {
    public final String label;
    public final boolean active;
    public final float level;
    public final boolean tall;
    public final ImageVector icon;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ww(String label, boolean active, float level, boolean tall, ImageVector icon, Function0 onClick, int changed, int defaults) {
        this.label = label;
        this.active = active;
        this.level = level;
        this.tall = tall;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Unlike the other restart lambdas, this one also passes defaults through unchanged. Only
        // changed gets bit 0 set and goes through updateChangedFlags.
        ConversationScreenKt.MicButton(label, active, level, tall, icon, onClick, (rh0) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Calls ConversationList again with the same state, settings, replay and delete callbacks and
 * weight modifier captured at its first call, so the list can be restarted on its own.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import email.sshah.kalibabel.data.AppSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ConversationList's restart lambda. */
public final class rw implements Function2 {
    public final TranslatorState state;
    public final AppSettings settings;
    public final Function1 onReplay;
    public final Function1 onDelete;
    public final LayoutWeightElement modifier;
    public final int changed;
    public final byte tag;

    public rw(TranslatorState state, AppSettings settings, Function1 onReplay, Function1 onDelete, LayoutWeightElement modifier, int changed, byte tag) {
        this.state = state;
        this.settings = settings;
        this.onReplay = onReplay;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 is OR-ed into the captured changed flags before updateChangedFlags. The composer
        // comes from the restart call, and the flags argument given to invoke is not read.
        ConversationScreenKt.ConversationList(state, settings, onReplay, onDelete, modifier, (rh0) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Re-runs TranscriptBubble with the language, text, live flag, level, modifier and task captured
 * at construction. Each invoke hands those seven stored values back unchanged, together with the
 * composer it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** TranscriptBubble's restart lambda. */
public final class xw implements Function2 {
    public final LanguageCode language;
    public final String text;
    public final boolean live;
    public final float level;
    public final j81 modifier;
    public final Function0 task;
    public final int changed;

    public xw(LanguageCode language, String text, boolean live, float level, j81 modifier, Function0 task, int changed) {
        this.language = language;
        this.text = text;
        this.live = live;
        this.level = level;
        this.modifier = modifier;
        this.task = task;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 is set on the stored changed flags before updateChangedFlags, so every rerun uses
        // the first call's arguments.
        ConversationScreenKt.TranscriptBubble(language, text, live, level, modifier, task, (rh0) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

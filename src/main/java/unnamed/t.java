/*
 * Two composable lambdas share this class and pick their branch by tag. Any tag other than 7
 * restarts LevelMeter, so a must hold a TranslatorState for those instances.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** Tag 7: the Scaffold's snackbar slot. Tag 8: LevelMeter's restart lambda. */
public final class t implements Function2 {
    public final Object a;
    public final int changed;
    public final byte tag;

    /**
     * This two-argument form stores zero changed flags, which only the LevelMeter branch would
     * read.
     */
    public t(SnackbarHostState snackbarHost, byte tag) {
        this(snackbarHost, 0, tag);
    }

    public t(Object a, int changed, byte tag) {
        this.a = a;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        if (tag == 7) {
            // Only the snackbar branch checks shouldExecute. The LevelMeter branch calls through
            // every time with the restart flags.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                SnackbarHostKt.a((SnackbarHostState) a, composer);
            } else {
                composer.skipToGroupEnd();
            }
        } else {
            ConversationScreenKt.LevelMeter((TranslatorState) a, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * One Function2 class serves several composable lambdas chosen by tag, and the four slots a–d hold
 * different things per tag. Tag 1 draws the top app bar. Its actions are another ih with tag 4,
 * which captures the turn list read at that moment, and tag 4 draws those actions. Tag 2 and the
 * default branch re-invoke ConversationLabels or SpeakerBubble with the saved arguments when
 * Compose restarts that scope. Each constructor must therefore match its tag, or the casts in
 * invoke throw.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Tag 1: the conversation screen's top bar (title; clear conversation while there are turns,
 * which opens the confirmation dialog; face-to-face layout; settings). Tag 2 and the untagged
 * constructor: the restart lambdas of ConversationLabels and SpeakerBubble.
 */
public final class ih implements Function2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int changed;
    public final byte tag;

    /**
     * The top bar form needs no change flags, so changed is fixed at 0.
     */
    public ih(ScreenModel container, Function0 onSettings, MutableState textDialogOpen, State stateValue, byte tag) {
        this(container, onSettings, textDialogOpen, stateValue, 0, tag);
    }

    public ih(Object a, Object b, Object c, Object d, int changed, byte tag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.changed = changed;
        this.tag = tag;
    }

    /**
     * SpeakerBubble's restart form always uses tag 3, which reaches the default branch.
     */
    public ih(LanguageCode language, String who, j81 modifier, Function0 onTap, int changed) {
        this(language, who, modifier, onTap, changed, (byte) 3);
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        switch (tag) {
            case 1:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ScreenModel container = (ScreenModel) a;
                    Function0 onSettings = (Function0) b;
                    MutableState textDialogOpen = (MutableState) c;
                    // The turns are read here so their emptiness decides whether the clear button
                    // appears.
                    List turns = ((TranslatorState) ((State) d).getValue()).getTurns();
                    // The actions go in a remembered composable lambda under a fixed key, so it is
                    // kept across recompositions of the bar while its captured values update.
                    TopAppBarKt.a(zw2.a, ComposableLambdaKt.rememberComposableLambda(-1562771, new ih(container, onSettings, textDialogOpen, turns, 0,
                            (byte) 4), composer), composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4: {
                // The top bar's actions.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ScreenModel container = (ScreenModel) a;
                    MutableState textDialogOpen = (MutableState) c;
                    // The clear button is conditional, so it sits in its own replace group. The
                    // buttons after it keep stable positions whether it is shown or not.
                    composer.startReplaceGroup(-1562772);
                    if (!((List) d).isEmpty()) {
                        IconButtonKt.IconButton(new w9(textDialogOpen, (byte) 4), null, false, null, null, zw2.b, composer, 0x180000, 62);
                    }
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(new ma(container, null, null, (byte) 9), null, false, null, null, zw2.c, composer, 0x180000, 62);
                    // The last button calls onSettings directly.
                    IconButtonKt.IconButton((Function0) b, null, false, null, null, zw2.d, composer, 0x180000, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                // Bit 0 is set on the saved flags so the restarted call is forced to run rather
                // than skip.
                ConversationScreenKt.ConversationLabels((LanguageCode) a, (LanguageCode) b, (Function1) c, (Function0) d, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ConversationScreenKt.SpeakerBubble((LanguageCode) a, (String) b, (j81) c, (Function0) d, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}

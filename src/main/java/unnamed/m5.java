/*
 * One class serves several roles, chosen by tag. As a Function0 it clears the conversation history
 * and then closes the clear dialog by setting its state to false. As a Function2 it is either the
 * dialog's confirm button content or a restart lambda that calls one of three screen composables
 * again with its captured settings and callback. Fields a and b hold different types depending on
 * the constructor, so each branch's casts rely on the tag matching the constructor that built the
 * object.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import email.sshah.kalibabel.data.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Tag 4: the clear dialog's confirm button; tag 9: its click, which clears the conversation and
 * closes the dialog. Tags 5, 6 and 7: the restart lambdas of EngineSummary, TextInputRow and
 * WelcomeMessage.
 */
public final class m5 implements Function2, Function0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int changed;
    public final byte tag;

    /**
     * This constructor serves the button role (tag 4) and the click role (tag 9). Here a is the
     * view model and b is the dialog-open state, and changed stays zero.
     */
    public m5(ConversationViewModel viewModel, MutableState textDialogOpen, byte tag) {
        this.a = viewModel;
        this.b = textDialogOpen;
        this.c = null;
        this.changed = 0;
        this.tag = tag;
    }

    public m5(byte tag, int changed, AppSettings settings, Object callback) {
        this.a = settings;
        this.b = callback;
        this.c = null;
        this.changed = changed;
        this.tag = tag;
    }

    /**
     * History is cleared before the dialog closes. This casts a and b, so it only works on an
     * instance built with the view-model constructor.
     */
    @Override
    public final Object invoke() {
        ((ConversationViewModel) a).clearHistory();
        ((MutableState) b).setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        int restartFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (tag) {
            case 4:
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The click handler is a new m5 with tag 9 over the same view model and dialog
                    // state, so pressing the button runs the no-argument invoke above.
                    ButtonKt.TextButton(new m5((ConversationViewModel) a, (MutableState) b, (byte) 9), null, false, null, null, null, zw2.e,
                            composer, 0x30000000, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 5:
                ConversationScreenKt.EngineSummary((AppSettings) a, (Function0) b, composer, restartFlags);
                break;
            case 6:
                ConversationScreenKt.TextInputRow((AppSettings) a, (Function2) b, composer, restartFlags);
                break;
            // Every tag other than 4, 5 and 6 lands here, so tag 7 or any other value calls
            // WelcomeMessage and casts b to LayoutWeightElement.
            default:
                ConversationScreenKt.WelcomeMessage((AppSettings) a, (LayoutWeightElement) b, composer, restartFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

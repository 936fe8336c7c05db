/*
 * Each callback this class hands out is a copy of itself with a different tag, made by with. Each
 * copy is stored once in the composer's remembered slots, so the same instances survive
 * recompositions. The content call reads the settings and translator state on each pass and
 * branches on faceToFace. Remembered slots are matched by position, so the order and number of
 * rememberedValue calls in each branch must stay as they are.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.pipeline.Turn;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The Scaffold's body. Face to face: the two bubbles. Otherwise: the engine summary (tap: onReset,
 * which opens the settings), the "You" / "Them" labels with the swap button, the conversation
 * list, the status, the level meter, the mic row and the text box. Tag 1 (Function1): a mic asking for
 * a direction; listening needs the microphone permission, and without it the direction waits in
 * pendingAction while the launcher asks. Tags 2, 3 and 4: cancel, replay a turn, delete a turn;
 * tag 5 (Function2): send typed text.
 */
public final class mw implements Function3, Function1, Function0, Function2 {
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final ConversationViewModel viewModel;
    public final ScreenModel container;
    public final Function0 onReset;
    public final State settingsValue;
    public final State stateValue;
    public final MutableState pendingAction;
    public final MutableState pickerSide;
    public final byte tag;

    /**
     * Creates the tag 0 instance, whose role is the three-argument content call.
     */
    public mw(Context context, ManagedActivityResultLauncher launcher, ConversationViewModel viewModel, ScreenModel container, Function0 onReset,
            State settingsValue, State stateValue, MutableState pendingAction, MutableState pickerSide) {
        this(context, launcher, viewModel, container, onReset, settingsValue, stateValue, pendingAction, pickerSide,
                (byte) 0);
    }

    mw(Context context, ManagedActivityResultLauncher launcher, ConversationViewModel viewModel, ScreenModel container, Function0 onReset,
            State settingsValue, State stateValue, MutableState pendingAction, MutableState pickerSide, byte tag) {
        this.context = context;
        this.launcher = launcher;
        this.viewModel = viewModel;
        this.container = container;
        this.onReset = onReset;
        this.settingsValue = settingsValue;
        this.stateValue = stateValue;
        this.pendingAction = pendingAction;
        this.pickerSide = pickerSide;
        this.tag = tag;
    }

    /**
     * Copies every captured reference into a new instance with another tag. All copies share the
     * same view model, launcher and states.
     */
    private mw with(byte tag) {
        return new mw(context, launcher, viewModel, container, onReset, settingsValue, stateValue, pendingAction,
                pickerSide, tag);
    }

    @Override
    public final Object invoke(Object padding, Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        // When the composer reports no work, the whole body is skipped and the method returns
        // before any slot is read.
        if (!composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        AppSettings settings = (AppSettings) settingsValue.getValue();
        TranslatorState state = (TranslatorState) stateValue.getValue();
        // Each rememberedValue/updateRememberedValue pair caches one callback. On the first
        // composition the slot holds SlotSentinels.EMPTY, so a tagged copy is created and stored.
        // Later passes get that same instance back.
        Object cachedListen = composer.rememberedValue();
        if (cachedListen == SlotSentinels.EMPTY) {
            cachedListen = with((byte) 1);
            composer.updateRememberedValue(cachedListen);
        }
        Function1 onDirection = (Function1) cachedListen;
        Object cachedCancel = composer.rememberedValue();
        if (cachedCancel == SlotSentinels.EMPTY) {
            cachedCancel = with((byte) 2);
            composer.updateRememberedValue(cachedCancel);
        }
        Function0 onCancel = (Function0) cachedCancel;
        // Face-to-face mode returns early inside its own replace group, after filling only the
        // direction and cancel slots. The other branch uses a different group key, so its
        // remembered slots are kept apart from these.
        if (settings.faceToFace) {
            composer.startReplaceGroup(-1093001);
            ConversationScreenKt.TurnBubbles(state, settings, onDirection, onCancel, composer, 0);
            composer.endReplaceGroup();
            return kotlin.Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1093002);
        ConversationScreenKt.EngineSummary(settings, onReset, composer, 0);
        Object cachedPick = composer.rememberedValue();
        if (cachedPick == SlotSentinels.EMPTY) {
            // The picker callback is an x9 over pickerSide, which stores whatever side it
            // receives, "A" or "B".
            cachedPick = new x9(pickerSide, (byte) 3);
            composer.updateRememberedValue(cachedPick);
        }
        Object cachedSwap = composer.rememberedValue();
        if (cachedSwap == SlotSentinels.EMPTY) {
            // The swap callback is an ma with tag 11 over the screen model. Its no-argument call
            // passes an ma with tag 12 to the settings repository, and that tag's branch exchanges
            // languageA and languageB.
            cachedSwap = new ma(container, null, null, (byte) 11);
            composer.updateRememberedValue(cachedSwap);
        }
        ConversationScreenKt.ConversationLabels(settings.languageALocale(), settings.languageBLocale(), (Function1) cachedPick,
                (Function0) cachedSwap, composer, 0);
        Object cachedReplay = composer.rememberedValue();
        if (cachedReplay == SlotSentinels.EMPTY) {
            cachedReplay = with((byte) 3);
            composer.updateRememberedValue(cachedReplay);
        }
        Object cachedDelete = composer.rememberedValue();
        if (cachedDelete == SlotSentinels.EMPTY) {
            cachedDelete = with((byte) 4);
            composer.updateRememberedValue(cachedDelete);
        }
        // The list gets a new LayoutWeightElement on each pass, with weight 1 and fill true, so it
        // fills the space left between the fixed rows.
        ConversationScreenKt.ConversationList(state, settings, (Function1) cachedReplay, (Function1) cachedDelete,
                new LayoutWeightElement(1.0F, true), composer, 0);
        // The status word follows the session's status line, else the last turn's stage.
        String status = state.getStatus();
        Turn last = (Turn) CollectionsKt.lastOrNull(state.getTurns());
        Stage kind;
        // Status strings are compared exactly, including the trailing ellipsis character. For
        // example, "Listening…" gives LISTENING whatever the turns are, while an unmatched status
        // with an empty turn list falls back to DONE.
        if ("Listening\u2026".equals(status)) {
            kind = Stage.LISTENING;
        } else if ("Translating\u2026".equals(status)) {
            kind = Stage.TRANSLATING;
        } else if ("Speaking\u2026".equals(status)) {
            kind = Stage.SPEAKING;
        } else {
            kind = last != null ? last.stage : Stage.DONE;
        }
        ConversationScreenKt.StatusIndicator(kind, kind == Stage.SPEAKING, composer, 0);
        ConversationScreenKt.LevelMeter(state, composer, 0);
        ConversationScreenKt.MicButtons(state, settings, onDirection, onCancel, composer, 0);
        Object cachedSend = composer.rememberedValue();
        if (cachedSend == SlotSentinels.EMPTY) {
            cachedSend = with((byte) 5);
            composer.updateRememberedValue(cachedSend);
        }
        ConversationScreenKt.TextInputRow(settings, (Function2) cachedSend, composer, 0);
        composer.endReplaceGroup();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        switch (tag) {
            // checkSelfPermission runs on every request, so a permission revoked while the screen
            // is open sends the next tap back through the request path.
            case 1: {
                Direction direction = (Direction) value;
                String permission = "android.permission.RECORD_AUDIO";
                if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    viewModel.listen(direction);
                } else {
                    pendingAction.setValue(direction);
                    launcher.launch(permission);
                }
                break;
            }
            case 3:
                viewModel.replay((Turn) value);
                break;
            // Every tag other than 1 and 3 lands here, so the tag 4 copy expects a turn id and
            // casts it to Long.
            default:
                viewModel.delete((Long) value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // The tag 2 copy uses this no-argument call. It ignores the tag, so calling it on any
        // instance cancels.
        viewModel.cancel();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object text, Object direction) {
        // Sending also ignores the tag. The caller supplies both the typed text and the direction.
        viewModel.submit((String) text, (Direction) direction);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Packs four captured values into a Function0 so one class serves as several UI callbacks. Kind 0
 * pushes new parameters into a dialog wrapper. Kind 1 rebuilds a float animation only when its
 * start or target changed. Kind 2 shows a status text and launches a coroutine. Kind 3 submits an
 * API key and clears a test result. The default branch wraps a region in a callback, passes it
 * with a provider to the settings store's update, and closes a menu.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import email.sshah.kalibabel.data.AppSettings;

/**
 * One task for several actions, chosen by kind; every kind returns Unit.INSTANCE, and any kind other than
 * 0 to 3 takes the default branch.
 */
public final class SwitchedTask implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                ((DialogWrapper) first).updateParameters((Function0) second, (DialogProperties) third, (LayoutDirection) fourth);
            } break;
            case 1: {
                Float newX = (Float) first;
                TransitionAnimationState state = (TransitionAnimationState) second;
                Float newY = (Float) third;
                AnimationSpec options = (AnimationSpec) fourth;
                // Boxed Floats are compared with equals, so an equal value in a new object does
                // not restart; Float.equals treats NaN as equal to NaN and 0.0 as different from
                // -0.0.
                if (!newX.equals(state.initialValue) || !newY.equals(state.targetValue)) {
                    state.initialValue = newX;
                    state.targetValue = newY;
                    // The animation is rebuilt from the new start to the new target with the given
                    // spec; the flags that follow mark it unfinished and due to start on the next
                    // frame.
                    state.animation = new TargetBasedAnimation(options, FloatConverter.INSTANCE, newX, newY, null);
                    state.transition.refreshChildNeeded.setValue(Boolean.TRUE);
                    state.isFinished = false;
                    state.startOnTheNextFrame = true;
                }
            } break;
            case 2: {
                CoroutineScope scope = (CoroutineScope) first;
                State settings = (State) second;
                MutableState status = (MutableState) third;
                ScreenModel model = (ScreenModel) fourth;
                // The status is set before the block is launched.
                status.setValue(b72.m("Downloading ", ((AppSettings) settings.getValue()).languageALocale().displayName, " ↔ ", ((AppSettings) settings.getValue()).languageBLocale().displayName, "…"));
                // launch starts the coroutine in the given scope with default start and returns at
                // once, so invoke does not wait for the block.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(model, settings, status, null, (byte) 6));
            } break;
            case 3: {
                ScreenModel model = (ScreenModel) first;
                ProviderType provider = (ProviderType) second;
                State apiKey = (State) third;
                MutableState testResult = (MutableState) fourth;
                ((ProviderInfo) model.keys).submit(provider, (String) apiKey.getValue());
                // Cleared only after submit returns; if submit throws, the test result is kept.
                testResult.setValue(null);
            } break;
            default: {
                Region region = (Region) first;
                ScreenModel model = (ScreenModel) second;
                ProviderType provider = (ProviderType) third;
                MutableState menuOpen = (MutableState) fourth;
                // The region is wrapped in a callback before it reaches update together with the
                // provider.
                RegionCallback callback = new RegionCallback(region, (byte) 8);
                ((SettingsRepository) model.settingsStore).update(new StringLambda(provider, callback, (byte) 21));
                // Set only after update returns; if update throws, the menu stays open.
                menuOpen.setValue(Boolean.FALSE);
            } break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The four arguments must have the types the chosen kind casts them to, or invoke() throws
     * ClassCastException.
     */
    public SwitchedTask(Object p1, Object p2, Object p3, Object p4, byte kind) {
        this.kind = kind;
        this.first = p1;
        this.second = p2;
        this.third = p3;
        this.fourth = p4;
    }
}

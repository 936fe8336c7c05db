/*
 * Function applied to ToggleEvents that brings a SwitchState in line with each event. When the
 * event's checked value differs from isOn, it writes the new value. It then animates the toggle if
 * isOn now reports true and enabled is set, or snaps it otherwise. A checked event with a pending
 * target launches a ToggleSideEffect coroutine in the given scope, while an unchecked event calls
 * the callback with null. Events that already match the state change nothing, and every call
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchCollector implements Function1 {
    public final ObserverList context;
    public final boolean enabled;
    public final CoroutineScope scope;
    public final SwitchOffset offset;
    public final SwitchDispatcher dispatcher;
    public final MotionSpec motionSpec;
    public final SwitchState toggleState;
    public final MotionTransition transition;
    public final SwitchCallback callback;

    public SwitchCollector(SwitchState toggleState, boolean enabled, MotionTransition transition, SwitchOffset offset, SwitchDispatcher dispatcher, MotionSpec motionSpec, SwitchCallback callback, CoroutineScope scope, ObserverList context) {
        this.toggleState = toggleState;
        this.enabled = enabled;
        this.transition = transition;
        this.offset = offset;
        this.dispatcher = dispatcher;
        this.motionSpec = motionSpec;
        this.callback = callback;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        ToggleEvent event = (ToggleEvent) obj;
        SwitchState switchState = this.toggleState;
        boolean isOn = switchState.isOn();
        boolean isChecked = event.isChecked();
        Unit result = Unit.INSTANCE;
        // This guard keeps a repeated event from rerunning the animation, the coroutine or the
        // callback.
        if (isOn != isChecked) {
            boolean checked = event.isChecked();
            switchState.state.setValue(checked);
            // nowOn is read after the write, so it reflects the updated state rather than the
            // value from before the event.
            boolean nowOn = switchState.isOn();
            if (nowOn && this.enabled) {
                SwitchTransitions.animateToggle(this.transition, switchState, this.offset, this.dispatcher, this.motionSpec);
            } else {
                SwitchTransitions.snapToggle(switchState);
            }
            if (event.isChecked()) {
                ToggleTarget target = switchState.pendingTarget();
                if (target != null) {
                    ToggleSideEffect sideEffect = new ToggleSideEffect(this.context, this.offset, switchState, target, this.motionSpec, null, (byte) 3);
                    // Passing EmptyCoroutineContext leaves the scope's own context in effect, and
                    // this method returns without waiting for the coroutine.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sideEffect);
                }
            }
            if (!event.isChecked()) {
                this.callback.onChanged(null);
            }
        }
        return result;
    }
}

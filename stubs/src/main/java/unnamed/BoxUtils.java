// Stand-in for Compose animation-core's updateState: copies an animation frame's value into a state.
package unnamed;

public final class BoxUtils {
    private BoxUtils() {}

    public static void syncWith(AnimationFrame frame, AnimationState state) {
        state.valueState.setValue(frame.value.getValue());
    }
}

// Stand-in for Compose animation-core's AnimationState: the value state an animation writes.
package unnamed;

public class AnimationState<T, V> {
    public MutableState valueState;
}

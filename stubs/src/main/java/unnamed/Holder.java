// Stand-in for Compose animation-core's Animatable: its running state and bounds clamping.
package unnamed;

public abstract class Holder {
    public AnimationState target;

    public abstract Object coerce(Object value);
}

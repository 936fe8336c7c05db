// Stand-in for Compose animation-core's AnimationState: the value state an animation writes.
package unnamed;

import androidx.compose.runtime.MutableState;

public class AnimationState<T, V> {
    public MutableState valueState;
    public V velocityVector;
    public TwoWayConverter<T, V> typeConverter;

    public T getValue() {
        return (T) valueState.getValue();
    }

    public TwoWayConverter<T, V> getConverter() {
        return typeConverter;
    }
}

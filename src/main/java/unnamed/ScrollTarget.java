/*
 * Contract for a target that flings, reports whether it is scrolling and consumes fling velocity;
 * dragging and flinging default to enabled.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ScrollTarget {

    Object performFling(ScrollMode mode, ScrollBlock block, Continuation continuation);

    boolean isScrolling();

    default boolean isDraggable() {
        return true;
    }

    default boolean isFlingable() {
        return true;
    }

    float consumeFlingVelocity(float velocity);
}

/*
 * Animates a list scroll to an item index and offset in steps. Each step animates up to a fixed
 * distance toward the target, scrolling by each frame's delta. Once the target index is visible, a
 * ScrollBoundsException carries the remaining distance and the current animation state to the
 * catch block. That block animates the rest and then snaps with scrollToIndex. isPastTarget
 * detects overshoot, and isIndexInRange detects visibility.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max

suspend fun animateToIndex(
    state: ScrollStateHolder,
    targetIndex: Int,
    targetOffset: Int,
    config: ModifierState
) {
    if (targetIndex < 0) {
        throwIllegalArgument("Index should be non-negative")
    }
    try {
        // Both distances go through config.toPx, so step sizes scale with it.
        val targetDistance = config.toPx(2500f)
        val minDistance = config.toPx(50f)
        var isScrolling = true
        var anim = createAnimationState(0f, 30)
        // If the target is already visible, the loop is skipped and the catch block animates
        // straight there.
        if (isIndexInRange(state, targetIndex)) {
            throw ScrollBoundsException(state.distanceTo(targetIndex) + targetOffset, anim)
        }
        // The direction is fixed once, from the first visible index at the start.
        val forward = targetIndex > state.position.firstIndex()
        var loops = 1
        // The loop ends when the list has no items or when an overshoot clears isScrolling.
        while (isScrolling && state.position.layoutInfo().itemCount > 0) {
            val distance = state.distanceTo(targetIndex)
            val stepDistance = when {
                // Near the target, the step is the remaining distance but at least minDistance. For
                // example, 30px left with minDistance 50 gives a 50px step.
                abs(distance) < targetDistance -> {
                    val step = max(abs(distance.toFloat()), minDistance)
                    if (forward) step else -step
                }
                // Farther away, each step is the full targetDistance in the scroll direction.
                forward -> targetDistance
                else -> -targetDistance
            }
            // sequentialAnimation is set when the state's velocity converts to a non-zero value.
            anim = copyAnimationState(anim, 0f)
            var previousValue = 0f
            anim.animateTo(
                stepDistance,
                sequentialAnimation = anim.converter.fromVector(anim.velocityVector) != 0f
            ) {
                // Scroll by the part of the animation not consumed yet
                val delta = value - previousValue
                previousValue += state.scrollBy(delta)
                if (isIndexInRange(state, targetIndex)) {
                    // Throwing from inside the frame callback leaves both animateTo and the loop,
                    // and hands the current anim to the catch block.
                    throw ScrollBoundsException(state.distanceTo(targetIndex) + targetOffset, anim)
                }
                // After overshooting, stepping stops and the list snaps back onto the target.
                if (isPastTarget(forward, state, targetIndex)) {
                    state.position.scrollToIndex(targetIndex, targetOffset)
                    isScrolling = false
                    cancelAnimation()
                }
            }
            loops++
        }
    } catch (e: ScrollBoundsException) {
        // The target item is visible: animate the remaining distance, then settle on it
        val anim = copyAnimationState(e.animationState, 0f)
        // This is distanceTo the target plus targetOffset, measured when the target became
        // visible.
        val target = e.distance
        var previousValue = 0f
        anim.animateTo(
            target,
            sequentialAnimation = anim.converter.fromVector(anim.velocityVector) != 0f
        ) {
            val delta = value - previousValue
            previousValue += state.scrollBy(delta)
        }
        // The final snap lands exactly on the index and offset, whatever error the animation left.
        state.position.scrollToIndex(targetIndex, targetOffset)
    }
}

/**
 * Going forward, the list is past the target when the first visible index is beyond it, or equal
 * to it with a positive offset. Going backward mirrors this. For example, moving forward to index
 * 5 with first index 5 and offset 12 counts as past.
 */
fun isPastTarget(
    forward: Boolean,
    state: ScrollStateHolder,
    targetIndex: Int
) : Boolean {
    val position = state.position
    return if (forward) {
        position.firstIndex() > targetIndex || (position.firstIndex() == targetIndex && position.firstOffset() > 0)
    } else {
        position.firstIndex() < targetIndex || (position.firstIndex() == targetIndex && position.firstOffset() < 0)
    }
}

fun isIndexInRange(
    state: ScrollStateHolder,
    index: Int
) : Boolean {
    val start = state.position.firstIndex()
    // Both bounds are inclusive, so the first and last visible indices count as in range.
    return index <= state.lastVisibleIndex() && start <= index
}

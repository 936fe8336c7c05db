package unnamed

import kotlin.math.abs
import kotlin.math.max

/**
 * Scrolls in bounded steps until the target is visible, animates the rest, then settles exactly on
 * the target index.
 */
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
        val spd = config.toPx(2500f)
        val adjSpd = config.toPx(1500f)
        val minDist = config.toPx(50f)
        var isScrolling = true
        var anim = createAnimationState(0f, 30)
        // If the target is already visible, control goes straight to the final animation in the
        // catch block.
        if (isIndexInRange(state, targetIndex)) {
            throw ScrollBoundsException(state.distanceTo(targetIndex) + targetOffset, anim)
        }
        // True when the target lies after the first visible item, which means scrolling forward.
        val useAdjust = targetIndex > state.position.firstIndex()
        var itemCount = 1
        while (isScrolling && state.position.layoutInfo().itemCount > 0) {
            val dir = state.distanceTo(targetIndex)
            val change = when {
                // Near the target, the step is the remaining distance but at least minDist. For
                // example, 30px left with minDist 50 gives a 50px step.
                abs(dir) < spd -> {
                    val step = max(abs(dir.toFloat()), minDist)
                    if (useAdjust) step else -step
                }
                useAdjust -> spd
                else -> -spd
            }
            anim = copyAnimationState(anim, 0f)
            var previousValue = 0f
            anim.animateTo(
                change,
                sequentialAnimation = anim.converter.fromVector(anim.velocityVector) != 0f
            ) {
                // Scroll by the part of the animation not consumed yet
                val delta = value - previousValue
                // Only the consumed amount advances previousValue, so any unconsumed part is
                // retried on the next frame.
                previousValue += state.scrollBy(delta)
                if (isIndexInRange(state, targetIndex)) {
                    throw ScrollBoundsException(state.distanceTo(targetIndex) + targetOffset, anim)
                }
                // After overshooting, stepping stops and the list snaps back onto the target.
                if (isPastTarget(useAdjust, state, targetIndex)) {
                    state.position.scrollToIndex(targetIndex, targetOffset)
                    isScrolling = false
                    cancelAnimation()
                }
            }
            itemCount++
        }
    } catch (e: ScrollBoundsException) {
        // The target item is visible: animate the remaining distance, then settle on it
        val anim = copyAnimationState(e.animationState, 0f)
        val target = e.distance
        var previousValue = 0f
        anim.animateTo(
            target,
            sequentialAnimation = anim.converter.fromVector(anim.velocityVector) != 0f
        ) {
            val delta = value - previousValue
            previousValue += state.scrollBy(delta)
        }
        state.position.scrollToIndex(targetIndex, targetOffset)
    }
}

fun isPastTarget(
    useAdjust: Boolean,
    state: ScrollStateHolder,
    targetIndex: Int
) : Boolean {
    val pool = state.position
    return if (useAdjust) {
        // The target counts as passed in the scroll direction once it is behind the first visible
        // item, or is that item with an offset past its start.
        pool.firstIndex() > targetIndex || (pool.firstIndex() == targetIndex && pool.firstOffset() > 0)
    } else {
        pool.firstIndex() < targetIndex || (pool.firstIndex() == targetIndex && pool.firstOffset() < 0)
    }
}

fun isIndexInRange(
    state: ScrollStateHolder,
    index: Int
) : Boolean {
    val start = state.position.firstIndex()
    // Both the first and the last visible index count as in range.
    return index <= state.lastVisibleIndex() && start <= index
}

/*
 * Scrolls a ScrollScope toward a target that may move, repeating passes until nothing asks for
 * another. Each pass measures the gap between target and the animation state's value. A short gap
 * is scrolled directly, while a long one jumps by maxStep and animates the rest linearly through
 * FrameBlock and ReachCheck. The shared keepGoing flag, set by the frame check or
 * AutoScroller.delayAndCheck, decides whether another pass runs.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Scrolls toward [target]: distances below [maxStep] are covered at once, larger ones
 * take a step of [maxStep] and then animate the rest at [speed].
 */
class TargetAnimation(
    private val target: Ref.FloatRef,
    private val animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    private val layout: Ref.ObjectRef<ScrollLayout?>,
    private val maxStep: Float,
    private val scroller: AutoScroller,
    private val speed: Float,
    private val host: ScrollHost,
) : suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scope: ScrollScope) {
        val keepGoing = Ref.BooleanRef()
        keepGoing.element = true
        while (keepGoing.element) {
            // Cleared at the start of each pass, so the loop ends unless a check below sets it
            // again.
            keepGoing.element = false
            val delta = target.element - animationState.element.value
            layout.element!!
            if (abs(delta) < maxStep) {
                scroller.scrollBy(scope, delta)
                keepGoing.element = AutoScroller.delayAndCheck(scroller, layout, target, host, animationState, 50L)
            } else {
                val step = sign(delta) * maxStep
                scroller.scrollBy(scope, step)
                val current = animationState.element
                // The state is advanced by the same step, so the animation starts from where the
                // jump landed.
                animationState.element = current.copy(value = current.value + step)
                // animation time follows the remaining distance, capped at 100 ms
                var duration = (abs(target.element - animationState.element.value) / speed).roundToInt()
                if (duration > 100) {
                    duration = 100
                }
                val state = animationState.element
                val end = target.element
                val onFrame = ReachCheck(scroller, layout, target, host, keepGoing, 3)
                val previous = Ref.FloatRef()
                previous.element = state.value
                state.animateTo(
                    end,
                    tween(duration, easing = LinearEasing),
                    true,
                    FrameBlock(previous, scroller, scope, onFrame, 5),
                )
                // Runs only if the frame check did not request another pass; it gets 50 minus the
                // tween duration, so a 30 ms tween passes 20.
                if (!keepGoing.element) {
                    keepGoing.element =
                        AutoScroller.delayAndCheck(scroller, layout, target, host, animationState, 50L - duration)
                }
            }
        }
    }
}

/*
 * Runs a decay fling as a two-argument suspend body. Given a starting velocity, it animates a
 * float state through the fling's decay spec and hands each frame to a FrameConsumer built over
 * the reversing scroll scope, then yields the velocity left over. The first pass builds the state
 * and result box and stores them in fields before the decay can suspend, so a resumed pass can
 * read them back; a resume only rethrows a failure and returns the box. If the decay is cancelled,
 * the result becomes the state's current velocity converted back to a float.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import java.util.concurrent.CancellationException

class FloatAnimationContinuation(
    val initialVelocity: Float,
    val flingBehavior: DecayFlingBehavior,
    val scrollScope: ReversingScrollScope,
    continuation: Continuation<Any?>?
) : SuspendBody(2, continuation), TwoArgFunction {
    /**
     * Box holding the velocity to return; it is the same box handed to the frame consumer, kept
     * here so the resumed pass returns what that consumer left in it.
     */
    lateinit var savedRemaining: FloatBox
    lateinit var savedState: AnimationStateHandle
    /**
     * Set just before animateDecay is called; it tells invokeSuspend whether this call is the
     * first run or a resume after suspension.
     */
    var resumed = false

    /**
     * Builds a fresh instance bound to the given continuation and runs its first step at once; the
     * scope argument is only cast and never kept.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val coroutineScope = value as CoroutineScopeHandle
        return (create(continuation as Continuation<Any?>?, coroutineScope) as FloatAnimationContinuation).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return FloatAnimationContinuation(initialVelocity, flingBehavior, scrollScope, continuation)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = this.resumed
        val remaining: FloatBox
        val state: AnimationStateHandle
        if (resumed) {
            if (!resumed) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            state = savedState
            remaining = savedRemaining
            try {
                ResultChecks.throwOnFailure(result)
                return remaining.value
            } catch (e: CancellationException) {
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val initial = initialVelocity
            // Velocities with magnitude 1 or less skip the animation and come back unchanged, e.g.
            // 0.8 returns 0.8 and -1.0 returns -1.0, while 1.5 starts a decay.
            if (!(Math.abs(initial) > 1.0f)) {
                return initial
            }
            remaining = FloatBox()
            remaining.value = initial
            val lastValue = FloatBox()
            // The state is seeded from the starting velocity; its current value and velocity
            // vector feed the decay handle below.
            state = AnimationStates.create(initial, 28)
            try {
                val fling = flingBehavior
                val decay = fling.decaySpec
                val scope = scrollScope
                val onFrame = FrameConsumer(lastValue, scope, remaining, fling, 2)
                // These fields are written before the call that may suspend, so a resume finds the
                // same box and state.
                savedRemaining = remaining
                savedState = state
                this.resumed = true
                val value = state.valueState.value
                val velocityVector = state.velocityVector
                val converter = FloatConverters.FLOAT
                // Returns COROUTINE_SUSPENDED when the decay must wait for frames; this object is
                // the continuation resumed when it finishes.
                val outcome = DecayAnimations.animateDecay(state, DecayAnimationHandle(decay, converter, value, velocityVector), Long.MIN_VALUE, onFrame, this)
                val suspended = COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
                return remaining.value
            } catch (e: CancellationException) {
            }
        }
        // Cancelled: report the velocity the animation still had
        remaining.value = (state.typeConverter.fromVector.invoke(state.velocityVector) as Number).toFloat()
        // Reached only when cancellation was caught on either path.
        return remaining.value
    }
}

/*
 * Turns a packed two-axis velocity into a single-axis fling and writes the leftover velocity back
 * into the shared LongBox. The first pass picks the x or y part by the driver's orientation and
 * applies the driver's reversal. It then saves the driver, box and prior packed value in fields
 * and awaits a FloatAnimationContinuation through withContext on the fling's context. When that
 * ends, directly or on resume, the float result is reversed again and packed into the box on the
 * same axis, with the other axis set to 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SizeAnimationContinuation(
    val driver: ScrollDriver,
    val velocityRef: LongBox,
    val velocity: Long,
    continuation: Continuation<Any?>?
) : SuspendBody(2, continuation), TwoArgFunction {
    lateinit var savedDriver: ScrollDriver
    lateinit var savedRef: LongBox
    /**
     * Packed velocity read from the box before the fling; the final copy starts from it so only
     * the scroll-axis components are rewritten.
     */
    var savedValue: Long = 0
    var resumed = false
    /**
     * Holds the scope passed to create on the first pass and the driver afterwards, so its type
     * differs between passes.
     */
    var receiver: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val scrollScope = value as ScrollScopeHandle
        return (create(continuation as Continuation<Any?>?, scrollScope) as SizeAnimationContinuation).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val task = SizeAnimationContinuation(driver, velocityRef, velocity, continuation)
        task.receiver = value
        return task
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val resumed = this.resumed
        val horizontal = ScrollAxis.Horizontal
        val previous: Long
        val ref: LongBox
        val currentDriver: ScrollDriver
        val receiverDriver: ScrollDriver
        if (resumed) {
            if (!resumed) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            previous = savedValue
            ref = savedRef
            currentDriver = savedDriver
            receiverDriver = receiver as ScrollDriver
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            val scrollScope = receiver as ScrollScopeHandle
            currentDriver = driver
            // The fling scrolls through a scope that wraps this driver and the received scope.
            val reversedScope = ReversingScrollScope(currentDriver, scrollScope, 1)
            val fling = currentDriver.flingBehavior
            ref = velocityRef
            previous = ref.value
            val axis = currentDriver.orientation
            val velocity = this.velocity
            // A horizontal driver reads the x part and any other orientation the y part;
            // reverseIfNeeded then applies the driver's direction.
            val available = currentDriver.reverseIfNeeded(if (axis == horizontal) VelocityMath.x(velocity) else VelocityMath.y(velocity))
            receiver = currentDriver
            savedDriver = currentDriver
            savedRef = ref
            savedValue = previous
            this.resumed = true
            // Runs the fling on the fling behavior's own context; its result is the unconsumed
            // velocity as a float.
            outcome = Builders.withContext(fling.context, FloatAnimationContinuation(available, fling, reversedScope, null), this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
            // On this direct path the driver is the one captured above; the resumed path reads it
            // back from receiver.
            receiverDriver = currentDriver
        }
        // Write the remaining velocity back on the scroll axis
        val consumed = receiverDriver.reverseIfNeeded((outcome as Number).toFloat())
        // A horizontal driver writes (leftover, 0) and a vertical one (0, leftover) onto the
        // earlier packed value, e.g. a horizontal leftover of 120 gives x 120 and y 0.
        ref.value = if (currentDriver.orientation == horizontal) VelocityMath.copy(previous, consumed, 0.0f, 2) else VelocityMath.copy(previous, 0.0f, consumed, 1)
        return Unit
    }
}

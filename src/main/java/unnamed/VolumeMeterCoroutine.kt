package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Two suspend lambda bodies share this class; [variant] selects the body that runs.
 */
class VolumeMeterCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    @JvmField
    var started = false

    @JvmField
    val variant: Byte

    @JvmField
    val target: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * In variant 0 this is the animation target. In variant 1 it keeps the duration scale across
     * suspensions.
     */
    @JvmField
    var floatValue: Float = 0f

    constructor(holder: AnimatedValueHolder, value: Float, spec: MotionSpec, completion: Continuation<*>?) : super(
        2,
        completion
    ) {
        variant = 0
        receiver = holder
        floatValue = value
        target = spec
    }

    constructor(animation: FrameAnimation, completion: Continuation<*>?) : super(2, completion) {
        variant = 1
        target = animation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>?, p1) as VolumeMeterCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        when (variant.toInt()) {
            // Value is ignored. The holder, target and spec captured in this instance are reused.
            0 -> return VolumeMeterCoroutine(receiver as AnimatedValueHolder, floatValue, target as MotionSpec, completion)
            else -> {
                val coroutine = VolumeMeterCoroutine(target as FrameAnimation, completion)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animated = (receiver as AnimatedValueHolder).animatable as AnimatedValue
                    val spec = target as MotionSpec
                    started = true
                    if (AnimatedValue.animateTo(animated, floatValue, spec, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val scope: CoroutineScope
                val scale: Float
                if (started) {
                    scale = floatValue
                    scope = receiver as CoroutineScope
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = receiver as CoroutineScope
                    // The duration scale is read once on first entry and reused for every frame
                    // afterwards.
                    scale = DurationScales.durationScale(scope.coroutineContext)
                }
                // one callback per frame while the scope is active
                while (scope.isActive) {
                    // Each frame gets a new session carrying the same scale.
                    val session = FrameStep(target as FrameAnimation, scale)
                    // The scope and scale are saved in fields because locals do not survive the
                    // suspension.
                    receiver = scope
                    floatValue = scale
                    started = true
                    // Suspends until the next frame. The loop ends once the scope is no longer
                    // active.
                    if (FrameClocks.frameClock(context).withFrameNanos(session, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}

// Stand-in for Compose animation's Animatable and AnimationSpec, ui's motionDurationScale, the runtime's MonotonicFrameClock lookup and kotlinx-coroutines' isActive under the names VolumeMeterCoroutine uses: animation and ui are not served, the runtime is not on this class path yet.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class MotionSpec

class FrameAnimation

/** A frame callback for one frame of a FrameAnimation at the given duration scale: declarations only. */
class FrameStep(@JvmField val animation: FrameAnimation, @JvmField val scale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}

/** An animated value; animations jump to their target, as the View-backed UI has no animation engine. */
class AnimatedValue : MutableStateHolder {
    @JvmField var current: Any? = 0f
    override val value: Any? get() = current
    val targetState: MutableStateHolder get() = this

    fun currentValue(): Any? = current

    companion object {
        @JvmStatic
        fun animateTo(animated: AnimatedValue, target: Any?, spec: Any?, continuation: Continuation<*>): Any? {
            animated.current = target
            return Unit
        }
    }
}

class AnimatedValueHolder(@JvmField val animatable: AnimatedValue)

object DurationScales {
    /** No MotionDurationScale element is put in any context here, so the default 1 applies. */
    @JvmStatic
    fun durationScale(context: CoroutineContext): Float = 1f
}

object FrameClocks {
    @JvmStatic
    fun frameClock(context: CoroutineContext): FrameClock = FrameClock(context)
}

/** The context's frame clock; none is available until the Compose runtime joins. */
class FrameClock(private val context: CoroutineContext) {
    fun withFrameNanos(onFrame: (Long) -> Unit, continuation: Continuation<*>): Any? =
        throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext.")
}

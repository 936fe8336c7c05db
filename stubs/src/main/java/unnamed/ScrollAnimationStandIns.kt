// Stand-in for Compose animation-core and foundation scroll internals (AnimationState's helpers, tween and decay, fling behaviour, scroll scopes, auto-scroll) under the names the scroll files use: compile-only, the View-backed UI runs no scroll or fling animation, so nothing here runs.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

private fun none(): Nothing = throw UnsupportedOperationException()

typealias AnimationStateHandle = AnimationState<Float, AnimationVector1D>
typealias ScrollAxis = Orientation

class AnimationVector1D

interface TwoWayConverter<T, V> {
    val fromVector: (V) -> T
}

abstract class AnimationScope<T> {
    abstract val value: T

    abstract fun cancelAnimation()
}

object LinearEasing

fun tween(durationMillis: Int, delayMillis: Int = 0, easing: Any? = null): Any = none()

fun createAnimationState(initial: Float, mask: Int): AnimationStateHandle = none()

fun copyAnimationState(state: AnimationStateHandle, value: Float): AnimationStateHandle = none()

fun <T, V> AnimationState<T, V>.copy(value: T): AnimationState<T, V> = none()

/**
 * Compose's animateTo suspends while the animation runs and calls block on each frame; this one
 * throws before any frame.
 */
suspend fun <T, V> AnimationState<T, V>.animateTo(target: T, spec: Any? = null, sequentialAnimation: Boolean = false, block: AnimationScope<T>.() -> Unit = {}): Unit = none()

object AnimationStates {
    fun create(initial: Float, mask: Int): AnimationStateHandle = none()
}

object FloatConverters {
    val FLOAT: TwoWayConverter<Float, AnimationVector1D> get() = none()
}

class DecayAnimationHandle(spec: Any?, converter: TwoWayConverter<*, *>, value: Any?, velocity: Any?)

object DecayAnimations {
    fun animateDecay(state: AnimationStateHandle, animation: DecayAnimationHandle, startTime: Long, block: FrameConsumer, continuation: Continuation<Any?>): Any? = none()
}

interface DecayFlingBehavior {
    val decaySpec: Any?
    val context: CoroutineContext
}

class FloatBox {
    var value = 0f
}

interface ScrollScope

interface ScrollScopeHandle

class ReversingScrollScope(driver: ScrollDriver, scope: ScrollScopeHandle, kind: Int)

class FrameConsumer(lastValue: FloatBox, scope: ReversingScrollScope, remaining: FloatBox, fling: DecayFlingBehavior, kind: Int)

object Builders {
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: TwoArgFunction, continuation: Continuation<Any?>): Any? =
        CoroutineBuilders.withContext(context, block as suspend CoroutineScope.() -> Any?, continuation)
}

interface ScrollPosition {
    fun firstIndex(): Int

    fun firstOffset(): Int

    fun layoutInfo(): ScrollLayoutInfo

    fun scrollToIndex(index: Int, offset: Int)
}

interface ScrollLayoutInfo {
    val itemCount: Int
}

class ScrollBoundsException(distance: Int, val animationState: AnimationStateHandle) : Exception() {
    val distance = distance.toFloat()
}

fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

interface ScrollHost

interface ScrollLayout

abstract class AutoScroller {
    abstract fun scrollBy(scope: ScrollScope, delta: Float)

    companion object {
        suspend fun delayAndCheck(scroller: AutoScroller, layout: Any?, target: Any?, host: ScrollHost, state: Any?, delayMs: Long): Boolean = none()
    }
}

class ReachCheck(scroller: AutoScroller, layout: Any?, target: Any?, host: ScrollHost, keepGoing: Any?, kind: Int)

class FrameBlock(previous: Any?, scroller: AutoScroller, scope: ScrollScope, onFrame: ReachCheck, kind: Int) : (AnimationScope<Float>) -> Unit {
    override fun invoke(scope: AnimationScope<Float>) = none()
}

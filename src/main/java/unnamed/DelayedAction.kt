/*
 * Suspend lambda that, on its first run, wraps the change's position in a PointerOffset and calls
 * onPress with pressScope, that offset and itself as continuation. The two variants follow
 * identical paths and differ only in the variant that create copies into each new instance.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class DelayedAction(
    val onPress: Function3<Any?, Any?, Any?, Any?>,
    val pressScope: PressScope,
    val change: ResultHolder,
    continuation: Continuation<*>?,
    val variant: Byte
) : SuspendLambdaBase(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Marks that onPress has already been called. A resumption then only rethrows a failed result
     * and finishes with Unit, without calling onPress again.
     */
    var started = false

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        when (this.variant.toInt()) {
            // Each call runs a fresh instance from create, so started is never shared between
            // calls. The scope argument is not kept.
            0 -> return (create(p2, p1) as DelayedAction).invokeSuspend(Unit)
            else -> return (create(p2, p1) as DelayedAction).invokeSuspend(Unit)
        }
    }

    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<*> {
        when (this.variant.toInt()) {
            0 -> {
                return DelayedAction(onPress, pressScope, change, continuation, 0)
            }
            else -> {
                return DelayedAction(onPress, pressScope, change, continuation, 1)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val change = this.change
        val scope = this.pressScope
        val action = this.onPress
        when (this.variant.toInt()) {
            0 -> {
                if (this.started) {
                    ResultCheck.rethrowFailure(result)
                } else {
                    ResultCheck.rethrowFailure(result)
                    val offset = PointerOffset(change.position)
                    this.started = true
                    // If onPress suspends, this instance is resumed later with started already
                    // set.
                    if (action.invoke(scope, offset, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (this.started) {
                    ResultCheck.rethrowFailure(result)
                } else {
                    ResultCheck.rethrowFailure(result)
                    val offset = PointerOffset(change.position)
                    this.started = true
                    if (action.invoke(scope, offset, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallCoroutine(
    private val action: BodyUpdater,
    private val value: BodyState,
    private val target: BodyRef,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling during the wait skips both the update and the field
        // assignment.
        delay(DelayConfig.DELAY_MS)
        action.update(value)
        // The variant picks which of the target's two fields receives the value.
        if (variant == 0.toByte()) target.resultL = value else target.resultH = value
    }
}

package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits START while the count is positive; otherwise emits STOP after a zero delay,
 * then STOP_AND_RESET_REPLAY_CACHE after waiting Long.MAX_VALUE milliseconds.
 */
class ReplayCacheSweeper(val owner: ReplayOwner) {
    public suspend operator fun FlowCollector<Any>.invoke(subscriptionCount: Int) {
        // Any positive count emits START once and returns; zero or a negative value takes the
        // stop path.
        if (subscriptionCount > 0) {
            emit(SharingCommand.START)
        } else {
            delay(0L)
            emit(SharingCommand.STOP)
            delay(Long.MAX_VALUE) // wait "forever"
            emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}

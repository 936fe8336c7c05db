package unnamed

/**
 * Emits START while the count is positive; otherwise emits STOP after a zero delay,
 * then STOP_AND_RESET_REPLAY_CACHE after waiting Long.MAX_VALUE milliseconds.
 */
class ReplayCacheSweeper(val owner: ReplayOwner) {
    public suspend operator fun FlowCollectorScope.invoke(interval: Int) {
        // Any positive interval emits START once and returns; zero or a negative value takes the
        // stop path.
        if (interval > 0) {
            emit(SweepAction.START)
        } else {
            delay(0L)
            emit(SweepAction.STOP)
            delay(Long.MAX_VALUE) // wait "forever"
            emit(SweepAction.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}

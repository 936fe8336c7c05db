package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Request parameters each endpoint and model rejected, kept for the process so they are not sent again. */
object FailedKeyRegistry {
    @JvmField
    val failedKeys = ConcurrentHashMap<String, MutableSet<String>>()
}

/** Set once an attempt has forwarded output, after which it is not retried. */
class StopFlag {
    @JvmField
    var stopped = false
}

/** Forwards values to the downstream collector; tag 7 marks its attempt as stopped on the first value. */
class ForwardingCollector(
    private val stop: StopFlag,
    private val next: kotlinx.coroutines.flow.FlowCollector<Any>,
    private val tag: Byte,
) : kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        stop.stopped = true
        next.emit(value)
    }
}

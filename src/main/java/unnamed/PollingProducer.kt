/*
 * Restricted suspend lambda that polls source.current() and yields each non-null value to the
 * collector, suspending after every yield. On resumption it polls again, and a null poll ends it
 * with Unit. The collector arrives through create and is kept in the collector field.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PollingProducer(
    val source: ScrollValue,
    continuation: Continuation<*>?
) : RestrictedLambdaBase(2, continuation),
    Function2<MutableCollector<Any?>, Continuation<Unit>, Any?> {
    var lastValue: Any? = null
    var started = false
    var collector: Continuation<*>? = null

    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<*> {
        val producer = PollingProducer(source, continuation)
        producer.collector = value as Continuation<*>?
        return producer
    }

    override fun invoke(collector: MutableCollector<Any?>, completion: Continuation<Unit>): Any? {
        return (this.create(completion, collector) as PollingProducer).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope: MutableCollector<Any?>
        if (this.started) {
            val previous = this.lastValue
            scope = this.collector as MutableCollector<Any?>
            ResultCheck.rethrowFailure(result)
            if (previous == null) {
                return Unit
            }
        } else {
            ResultCheck.rethrowFailure(result)
            scope = this.collector as MutableCollector<Any?>
        }
        // hands out one polled value per resumption until the source runs dry
        while (true) {
            // The loop body runs at most once: it either breaks on null or returns
            // COROUTINE_SUSPENDED after yielding, and repeated resumptions supply the looping.
            val next = source.current() ?: break
            this.collector = scope as Continuation<*>
            this.lastValue = next
            this.started = true
            // This instance is passed as the continuation, so the collector resumes invokeSuspend
            // here.
            scope.yieldValue(next, this)
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}

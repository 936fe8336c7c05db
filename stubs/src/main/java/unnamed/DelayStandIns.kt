// Stand-in for kotlinx-coroutines' delay internals under the names CoroutineDelays uses (CancellableContinuationImpl, Delay, DefaultDelay, the continuation frame): the real ones are internal to the library.
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

fun CoroutineContext.lookup(key: CoroutineContext.Key<*>): CoroutineContext.Element? = this[key]

object ContextKeys {
    @JvmField val interceptor: CoroutineContext.Key<*> = ContinuationInterceptor
}

object Intercepts {
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}

/** The frame of suspendUntilCancelled: its label and the result it resumed with. */
class CancellationWaitFrame(private val caller: Continuation<Any?>) : Continuation<Any?> {
    @JvmField var label = 0
    @JvmField var result: Any? = null
    override val context: CoroutineContext get() = caller.context

    override fun resumeWith(result: Result<Any?>) {
        this.result = result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull()
        label = label or Int.MIN_VALUE
        caller.resumeWith(result)
    }
}

/** A cancellable suspension: resumed once, by its resume or by the job's cancellation. */
class CancellableWaiter<T>(private val mode: Int, private val delegate: Continuation<T>) : Continuation<T> {
    private val resumed = AtomicBoolean()
    override val context: CoroutineContext get() = delegate.context

    fun prepareCancellation() {
        context[Job]?.invokeOnCompletion { cause ->
            if (cause != null && resumed.compareAndSet(false, true)) {
                delegate.resumeWithException(cause as? CancellationException ?: CancellationException("cancelled", cause))
            }
        }
    }

    fun initCancellability() = prepareCancellation()

    @Suppress("UNCHECKED_CAST")
    fun resume() = resumeWith(Result.success(Unit as T))

    override fun resumeWith(result: Result<T>) {
        if (resumed.compareAndSet(false, true)) delegate.resumeWith(result)
    }

    fun takeResult(): Any? = COROUTINE_SUSPENDED

    fun getResult(): Any? = takeResult()
}

/** A dispatcher that can resume a waiter after a delay. */
interface DelaySupport {
    fun scheduleResume(millis: Long, waiter: CancellableWaiter<*>)
}

object DefaultDelay {
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "delay").apply { isDaemon = true } }

    @JvmField
    val instance: DelaySupport = object : DelaySupport {
        override fun scheduleResume(millis: Long, waiter: CancellableWaiter<*>) {
            timer.schedule({ waiter.resume() }, millis, TimeUnit.MILLISECONDS)
        }
    }
}

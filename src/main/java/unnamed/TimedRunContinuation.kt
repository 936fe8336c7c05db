/*
 * Runs one scroll pass for a host that holds pending bring-into-view requests, then settles those
 * requests when the pass ends. The first pass sets the host running, captures the caller's job and
 * starts the driver's scroll with a BringIntoViewBlock at default priority. When the scroll
 * returns, the pending requests are resumed. Unless the body is merely suspending, the finally
 * block clears running and tracking and calls cancelAll with the cancellation cause, or null when
 * none was thrown.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import java.util.concurrent.CancellationException

class TimedRunContinuation(
    val host: RuntimeHost,
    val handle: TaskHandle,
    val timeoutHandle: Handle,
    val timeoutMs: Long,
    continuation: Continuation<Any?>?
) : SuspendBody(2, continuation), TwoArgFunction {
    /**
     * False until the scroll has been started; a resume then skips setup and only rethrows any
     * failure in the result.
     */
    var resumed = false
    var scope: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val coroutineScope = value as CoroutineScopeHandle
        return (create(continuation as Continuation<Any?>?, coroutineScope) as TimedRunContinuation).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val task = TimedRunContinuation(host, handle, timeoutHandle, timeoutMs, continuation)
        task.scope = value
        return task
    }

    override fun invokeSuspend(result: Any?): Any? {
        val host = this.host
        val requests = host.pendingRequests
        val resumed = this.resumed
        var job: JobHandle? = null
        if (resumed) {
            if (!resumed) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            // The calling scope's job is handed to the block; on a resume it stays null because it
            // is only needed to start the scroll.
            job = JobLookup.job((scope as CoroutineScopeHandle).coroutineContext())
        }
        var cancellation: CancellationException? = null
        // Cleanup is skipped while the coroutine is suspended and runs once it completes or fails
        var suspended = false
        try {
            if (resumed) {
                ResultChecks.throwOnFailure(result)
            } else {
                // Stays true across suspension and is cleared only by the finally block once the
                // pass completes or fails.
                host.running = true
                val driver = host.driver
                val priority = EventDispatcher.Default
                val block = BringIntoViewBlock(handle, host, timeoutHandle, this.timeoutMs, job, null)
                this.resumed = true
                val outcome = driver.scroll(priority, block, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    // Marks the suspension so the finally block leaves running, tracking and the
                    // requests untouched while the scroll is pending.
                    suspended = true
                    return outcome
                }
            }
            requests.resumeAll()
        } catch (e: CancellationException) {
            cancellation = e
            // Recorded before rethrowing so the finally block can pass the cause to cancelAll.
            throw e
        } finally {
            if (!suspended) {
                host.running = false
                // Receives null when the pass ends without a cancellation.
                requests.cancelAll(cancellation)
                host.tracking = false
            }
        }
        return Unit
    }
}

// Stand-in for the Play services Tasks and ML Kit task-queue parts that BackgroundTask (ML Kit's ModelResource) names: declarations only, the on-device stand-in loads no model through it.
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** Preconditions.checkState. */
object Checks {
    @JvmStatic fun checkState(state: Boolean) = check(state)
}

/** MlKitException, as load() throws it. */
class TaskStartException(message: String?) : Exception(message)

/** CancellationToken and its source. */
class CancellationToken(@JvmField val task: Any?)
class SharedHandle(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    @JvmField val inner = CancellationToken(AsyncOutcome())

    /** SelectionHandleDrawer's draw transform goes by the same shrunk name; the View layer draws nothing. */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long): Unit = throw UnsupportedOperationException("scale")
}

/** TaskCompletionSource. */
class ResultCompleter @JvmOverloads constructor(@Suppress("UNUSED_PARAMETER") token: CancellationToken? = null) {
    @JvmField val task = AsyncOutcome()
}

/** TaskQueue: runs its commands in order. */
class SerialQueue(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    fun enqueue(executor: Executor, command: Runnable) = executor.execute(command)
}

class CancellableExecutor(val executor: Executor, val token: CancellationToken, val source: SharedHandle, val completer: ResultCompleter) : Executor {
    override fun execute(command: Runnable) = executor.execute(command)
}

class SubmittedCall(val owner: BackgroundTask, val token: CancellationToken, val source: SharedHandle, val callable: Callable<*>, val completer: ResultCompleter) : Runnable {
    override fun run() = Unit
}

class QueuedCommand(val owner: BackgroundTask, val completer: ResultCompleter, @Suppress("UNUSED_PARAMETER") kind: Byte) : Runnable {
    override fun run() = Unit
}

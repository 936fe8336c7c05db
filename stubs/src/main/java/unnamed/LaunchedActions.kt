// Stand-in for the unidentified objects that the launched lambdas ScopedSuspendLambda, ServiceLaunchCoroutine (likely a Material sheet or drawer state's show and hide) and DelayedCallCoroutine act on: declarations only, nothing in the app builds them.
package unnamed

import kotlin.coroutines.Continuation

class SpeechRunnerHolder(@JvmField val runner: SpeechRunner)

class SpeechRunner(@JvmField val firstAction: RunnerAction, @JvmField val secondAction: RunnerAction)

/** One suspend action, called with the caller's continuation. */
interface RunnerAction {
    fun perform(continuation: Continuation<*>): Any?

    fun execute(continuation: Continuation<*>): Any?
}

interface TaskService {
    suspend fun runPrimaryTask()

    suspend fun runSecondaryTask()
}

class BodyState

class BodyRef {
    @JvmField var resultL: BodyState? = null
    @JvmField var resultH: BodyState? = null
}

interface BodyUpdater {
    fun update(value: BodyState)
}

object DelayConfig {
    /** The library's delay is not known; nothing in the app runs DelayedCallCoroutine. */
    const val DELAY_MS: Long = 0L
}

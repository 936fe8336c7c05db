/*
 * Runs one of two TaskService jobs as a coroutine body: mode 0 calls runPrimaryTask, and any other
 * mode value calls runSecondaryTask.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ServiceLaunchCoroutine(
    private val service: TaskService,
    private val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> service.runPrimaryTask()
            else -> service.runSecondaryTask()
        }
    }
}

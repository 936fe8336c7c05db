/*
 * Builds a ScopedRequest from the model source and the receiver scope's coroutine context, then
 * runs body on it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runScopedStream(
    modelSource: ModelSource,
    body: suspend ScopedRequest.() -> Unit,
) {
    ScopedRequest(
        source = modelSource,
        coroutineContext = coroutineContext,
    ).body()
}

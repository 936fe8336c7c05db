// Stand-in for kotlinx-coroutines' JobSupport as JobUtils names it: its internal invokeOnCompletion is not callable from here, so no job is one and JobUtils takes the public path.
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface JobSupportBase {
    DisposableHandle invokeOnCompletionInternal(boolean onCancelling, Function1Completion handler);
}

// Stand-in for kotlin-stdlib's ContinuationImpl (internal to it, so Kotlin code cannot extend it), with its protected releaseIntercepted callable as releaseInterceptedContinuation().
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationFrame extends ContinuationImpl {
    public ContinuationFrame(Continuation completion) {
        super(completion);
    }

    public ContinuationFrame(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    public final void releaseInterceptedContinuation() {
        releaseIntercepted();
    }
}

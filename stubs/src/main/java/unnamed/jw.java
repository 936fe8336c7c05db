// Stand-in for kotlin-stdlib's ContinuationImpl under its shrunk name, with releaseIntercepted as s().
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class jw extends ContinuationImpl {
    public jw(Continuation completion) {
        super(completion);
    }

    public jw(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    public final void s() {
        releaseIntercepted();
    }
}

/*
 * Continuation holding two saved values, the last result and a state word for one suspend call of
 * owner.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    final SuspendFunction owner;
    public SavedValue savedFirst;
    public SavedValue savedSecond;
    public Object result;
    public int state;

    public SuspendingContinuation(SuspendFunction owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of state marks a resumed call, and owner.invoke is re-entered with nulls
        // for its other arguments and this continuation.
        this.state |= Integer.MIN_VALUE;
        return owner.invoke(null, null, null, this);
    }
}

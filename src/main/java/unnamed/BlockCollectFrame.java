/*
 * Holds the state of a suspended collectLowered call. On resume it stores the result, sets the
 * sign bit of label and calls collectLowered again, passing itself as the continuation, with a
 * null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The suspended state of ProducerWrapper.collectLowered for its block variant. */
public final class BlockCollectFrame extends ContinuationFrame {
    public ContinuationFrame collector;
    public Object result;
    public int label;
    public final CoroutineContext collectContext;
    public final ProducerWrapper owner;

    public BlockCollectFrame(ProducerWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
        this.collectContext = completion.getContext();
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.collectLowered(null, this);
    }
}

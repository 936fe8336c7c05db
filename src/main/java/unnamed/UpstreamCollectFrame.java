/*
 * Holds the suspended state of ProducerWrapper.collectLowered's variant 0. On resumption it stores
 * the result, sets the label's sign bit and re-enters collectLowered with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The suspended state of ProducerWrapper.collectLowered for its variant 0. */
public final class UpstreamCollectFrame extends ContinuationFrame {
    public Object result;
    public int label;
    public final ProducerWrapper owner;

    public UpstreamCollectFrame(ProducerWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.collectLowered(null, this);
    }
}

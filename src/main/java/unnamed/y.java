package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The suspended state of ProducerWrapper.c for its block variant: i is the collector, j the result, l the label, g the context. */
public final class y extends jw {
    public jw i;
    public Object j;
    public int l;
    public final CoroutineContext g;
    public final ProducerWrapper owner;

    public y(ProducerWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
        this.g = completion.getContext();
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.j = result;
        this.l |= Integer.MIN_VALUE;
        return owner.collectLowered(null, this);
    }
}

package unnamed;

import kotlin.coroutines.Continuation;

/** The suspended state of ProducerWrapper.c for its variant 1: i holds the result, j the label. */
public final class tm0 extends jw {
    public Object i;
    public int j;
    public final ProducerWrapper owner;

    public tm0(ProducerWrapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.i = result;
        this.j |= Integer.MIN_VALUE;
        return owner.collectLowered(null, this);
    }
}

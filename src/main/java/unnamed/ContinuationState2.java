/*
 * Keeps the state of a suspended call to nu3.d: invokeSuspend stores the resumed result, sets the
 * top bit of label, and re-enters nu3.d with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ContinuationState2 extends ContinuationFrame {
    public wa2 collector;
    public Function1 transform;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return nu3.d(null, 0L, null, this);
    }

    public ContinuationState2(Continuation p1) {
        super(p1);
    }
}

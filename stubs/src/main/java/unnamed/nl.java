// Stand-in for a Compose frame awaiter under its shrunk name; also kotlinx-coroutines' CancellableContinuationImpl as ProducerScopes.awaitClose calls it (v initCancellability, t getResult), handed on to the real one.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class nl {
    private final CancellableContinuationImpl<Unit> impl;

    public nl() {
        impl = null;
    }

    public nl(int mode, Continuation<? super Unit> delegate) {
        impl = new CancellableContinuationImpl<>(delegate, mode);
    }

    public void v() {
        impl.initCancellability();
    }

    public Object t() {
        return impl.getResult();
    }

    public void resumeUnit() {
        impl.resumeWith(Unit.INSTANCE);
    }
}

/*
 * Wraps a coroutine context together with a Throwable, forwarding plus, fold, get and minusKey to
 * the delegate. None of these methods reads error, so lookups behave exactly as on the delegate.
 * plus and minusKey return the delegate's result directly, so what they return no longer carries
 * error.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ErrorAwareDelegate implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable error;

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public final Element get(Key key) {
        return delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return delegate.minusKey(key);
    }

    public ErrorAwareDelegate(CoroutineContext delegate, Throwable error) {
        this.delegate = delegate;
        this.error = error;
    }
}

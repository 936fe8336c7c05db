package unnamed;

/**
 * All four overrides pass straight to delegate, and none of them reads error.
 */
public final class ErrorAwareDelegate implements dy {
    public final dy delegate;
    public final Throwable error;

    @Override
    public final dy j(dy p1) {
        return delegate.j(p1);
    }

    @Override
    public final Object r(yg0 p1, Object p2) {
        return delegate.r(p1, p2);
    }

    @Override
    public final ay n(cy p1) {
        return delegate.n(p1);
    }

    @Override
    public final dy w(cy p1) {
        return delegate.w(p1);
    }

    public ErrorAwareDelegate(dy delegate, Throwable error) {
        this.delegate = delegate;
        this.error = error;
    }
}

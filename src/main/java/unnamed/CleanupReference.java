package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Phantom reference that carries a cleanup action and the set it is
 * kept in.
 */
public final class CleanupReference extends PhantomReference<Object> {
    public final Set<CleanupReference> waiters;
    public final Runnable cleanup;

    public CleanupReference(Object ref, ReferenceQueue<Object> queue,
                            Set<CleanupReference> waiters, Runnable cleanup) {
        super(ref, queue);
        this.waiters = waiters;
        this.cleanup = cleanup;
    }
}

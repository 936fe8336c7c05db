// Stand-in for Play services' continuation listener: runs the step on the executor and completes the next task with its outcome.
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationListener implements TaskListener {
    private final Executor executor;
    private final TaskContinuation continuation;
    private final PendingTask next;

    public ContinuationListener(Executor executor, TaskContinuation continuation, PendingTask next, byte kind) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void removeListener(PendingTask task) {
        executor.execute(() -> {
            Object value;
            try {
                value = continuation.then(task);
            } catch (RuntimeException e) {
                // Only a RuntimeException fails the next task here. Play services' continuations
                // also unwrap a RuntimeExecutionException to its cause.
                next.finish(null, e);
                return;
            }
            if (value instanceof PendingTask) {
                ((PendingTask) value).listen(done -> next.finish(done.result, done.error));
            } else {
                next.finish(value, null);
            }
        });
    }
}

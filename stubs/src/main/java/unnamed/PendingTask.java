// Stand-in for Play services' Task (not served here): completes once, then runs the listeners queued on it; it has no cancellation.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask {
    public final List<TaskListener> listenerQueue = new ArrayList<>();
    private boolean complete;
    Object result;
    Exception error;

    boolean finish(Object value, Exception e) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            error = e;
        }
        flush();
        return true;
    }

    public void flush() {
        List<TaskListener> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            ready = new ArrayList<>(listenerQueue);
            listenerQueue.clear();
        }
        for (TaskListener listener : ready) {
            listener.removeListener(this);
        }
    }

    void listen(TaskListener listener) {
        synchronized (this) {
            listenerQueue.add(listener);
        }
        flush();
    }

    public PendingTask chain(Executor executor, TaskContinuation step) {
        PendingTask next = new PendingTask();
        listen(new ContinuationListener(executor, step, next, (byte) 0));
        return next;
    }

    public void addSuccessListener(Executor executor, CountdownListener listener) {
        listen(task -> {
            if (task.error == null) {
                executor.execute(listener::succeeded);
            }
        });
    }

    public void addFailureListener(Executor executor, CountdownListener listener) {
        listen(task -> {
            if (task.error != null) {
                executor.execute(() -> listener.failed(task.error));
            }
        });
    }

    /**
     * This stub drops the listener, so it is never called. Play services' Task calls a canceled
     * listener once the task is canceled.
     */
    public void addCancelListener(Executor executor, CountdownListener listener) {
    }
}

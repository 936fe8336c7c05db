// Stand-in for OkHttp's TaskQueue under its shrunk name: hands on to the real queue.
package unnamed;

import okhttp3.internal.concurrent.TaskQueue;

public final class hc2 {
    private final TaskQueue queue;

    public hc2(TaskQueue queue) {
        this.queue = queue;
    }

    public void c(gc2 task, long delayNanos) {
        queue.schedule(task, delayNanos);
    }
}

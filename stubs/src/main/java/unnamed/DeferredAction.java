// Stand-in for ML Kit's delayed start of a model load: completes the task it was given.
package unnamed;

public final class DeferredAction implements Runnable {
    private final TaskSource source;

    public DeferredAction(TaskSource source, byte kind) {
        this.source = source;
    }

    @Override
    public void run() {
        source.task.finish(null, null);
    }
}

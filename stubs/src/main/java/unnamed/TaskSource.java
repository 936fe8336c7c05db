// Stand-in for Play services' TaskCompletionSource: the task it completes.
package unnamed;

public final class TaskSource {
    public final PendingTask task = new PendingTask();

    public TaskSource(Tracker cancellationToken) {
    }

    public void complete(Exception e) {
        task.finish(null, e);
    }
}

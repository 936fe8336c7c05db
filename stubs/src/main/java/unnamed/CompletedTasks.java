// Stand-in for Play services' Tasks.forResult: an already completed task.
package unnamed;

public final class CompletedTasks {
    private CompletedTasks() {}

    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.finish(result, null);
        return task;
    }
}

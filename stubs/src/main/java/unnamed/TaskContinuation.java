// Stand-in for Play services' Continuation: the step run when a task completes.
package unnamed;

public interface TaskContinuation {
    Object then(PendingTask task);
}

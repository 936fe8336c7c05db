// Stand-in for Play services' OnCompleteListener, under the name its callers give its one method.
package unnamed;

public interface TaskListener {
    void removeListener(PendingTask task);
}

// Stand-in for kotlinx-coroutines' internal JobNode (a job's completion handler) as CallbackBridge and JobUtils name it: the library's own class is internal.
package unnamed;

public abstract class Function1Completion {
    /** Whether the handler runs when the job starts cancelling (JobNode.onCancelling). */
    public abstract boolean isInterruptible();

    /** The handler body (JobNode.invoke). */
    public abstract void onFailure(Throwable cause);

    public final boolean isOnCancelling() {
        return isInterruptible();
    }

    public final void invoke(Throwable cause) {
        onFailure(cause);
    }
}

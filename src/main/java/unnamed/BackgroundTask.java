/*
 * Queues work for a reference-counted task on one serial queue shared by submitTask and
 * startAsync, and both first check that refCount is above zero. submitTask returns a canceled
 * outcome at once when the token's task is already complete. Otherwise it passes one handle and
 * one completer to both the executor wrapper and the call, enqueues the pair, and returns the
 * completer's outcome without waiting.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A background task that runs its work on a serial queue; work is only accepted while
 * the reference count is greater than 0.
 */
public abstract class BackgroundTask {
    public final AtomicInteger refCount = new AtomicInteger(0);

    public final AtomicBoolean closing = new AtomicBoolean(false);

    public final SerialQueue serialExecutor = new SerialQueue((byte) 3);

    public final AsyncOutcome submitTask(Executor executor, Callable callable, CancellationToken taskNumber) {
        Checks.checkState(refCount.get() > 0);
        if (((AsyncOutcome) taskNumber.task).isComplete()) {
            AsyncOutcome canceledFuture = new AsyncOutcome();
            canceledFuture.markCanceled();
            return canceledFuture;
        }
        SharedHandle notifyCallback = new SharedHandle((byte) 9);
        ResultCompleter completer = new ResultCompleter((CancellationToken) notifyCallback.inner);
        CancellableExecutor callbackAndExecutor = new CancellableExecutor(executor, taskNumber, notifyCallback, completer);
        SubmittedCall command = new SubmittedCall(this, taskNumber, notifyCallback, callable, completer);
        serialExecutor.enqueue(callbackAndExecutor, command);
        return completer.task;
    }

    public abstract void onStart() throws TaskStartException;

    public abstract void onStop();

    public final void startAsync(Executor executor) {
        Checks.checkState(refCount.get() > 0);
        ResultCompleter completer = new ResultCompleter();
        QueuedCommand command = new QueuedCommand(this, completer, (byte) 13);
        // Unlike submitTask, startAsync returns nothing from its completer, so the caller gets no
        // handle on when the command finishes.
        serialExecutor.enqueue(executor, command);
    }
}

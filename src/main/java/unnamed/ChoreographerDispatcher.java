/*
 * Runs submitted runnables in batches. execute appends to a lock-guarded deque and, when
 * frameScheduled is unset, sets it and posts frameRunnable to the handler; while
 * frameCallbackScheduled is unset, it also posts frameRunnable once as a choreographer frame
 * callback. drainQueue pops and runs items until it sees the deque empty under the lock, then
 * clears frameScheduled, and loops again if more items arrived in between.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.collections.ArrayDeque;
import kotlin.coroutines.CoroutineContext;

public final class ChoreographerDispatcher extends UiDispatcherBase {
    public static final LazyValue LAZY_INSTANCE;
    public static final ThreadLocalContext THREAD_CONTEXT;
    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock = new Object();
    public final ArrayDeque queue = new ArrayDeque();
    public ArrayList activeCallbacks;
    public ArrayList pendingCallbacks;
    public boolean frameCallbackScheduled;
    public boolean frameScheduled;
    public final DispatchCallback frameRunnable;
    public final ChoreographerFrameClock frameCallback;

    static {
        Initializer initializer = new Initializer((byte) 11);
        LAZY_INSTANCE = new LazyValue(initializer);
        THREAD_CONTEXT = new ThreadLocalContext((byte) 0);
    }

    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.activeCallbacks = new ArrayList();
        this.pendingCallbacks = new ArrayList();
        this.frameRunnable = new DispatchCallback(this);
        this.frameCallback = new ChoreographerFrameClock(choreographer, this);
    }

    public final void drainQueue() {
        boolean frameScheduledRemains;
        do {
            Runnable nextRunnable;
            synchronized (lock) {
                // Each item is removed under the lock but run outside it, so threads calling
                // execute are not blocked while a runnable runs.
                nextRunnable = !queue.isEmpty() ? (Runnable) queue.removeFirst() : null;
            }
            while (nextRunnable != null) {
                nextRunnable.run();
                synchronized (lock) {
                    nextRunnable = !queue.isEmpty() ? (Runnable) queue.removeFirst() : null;
                }
            }
            // frameScheduled is cleared in the same locked check that finds the deque empty, so a
            // runnable added afterwards triggers a new post instead of being stranded.
            synchronized (lock) {
                if (queue.isEmpty()) {
                    frameScheduledRemains = false;
                    frameScheduled = false;
                } else {
                    frameScheduledRemains = true;
                }
            }
        } while (frameScheduledRemains);
    }

    @Override
    public final void execute(CoroutineContext context, Runnable runnable) {
        synchronized (lock) {
            queue.addLast(runnable);
            if (!frameScheduled) {
                frameScheduled = true;
                handler.post(frameRunnable);
                if (!frameCallbackScheduled) {
                    frameCallbackScheduled = true;
                    choreographer.postFrameCallback(frameRunnable);
                }
            }
        }
    }
}

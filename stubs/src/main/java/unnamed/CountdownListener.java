// Stand-in for Play services' whenAll countdown: completes the combined task once every task has finished.
package unnamed;

import java.util.concurrent.ExecutionException;

public final class CountdownListener {
    private final int count;
    private final PendingTask combined;
    private int finished;
    private int failures;
    private Exception failure;

    public CountdownListener(int count, PendingTask combined) {
        this.count = count;
        this.combined = combined;
    }

    synchronized void succeeded() {
        finishOne();
    }

    synchronized void failed(Exception e) {
        failures++;
        failure = e;
        finishOne();
    }

    /**
     * Unlike Play services, cancelled tasks are neither counted nor used to cancel the combined
     * task here.
     */
    private void finishOne() {
        if (++finished == count) {
            combined.finish(null, failures == 0 ? null
                    : new ExecutionException(failures + " out of " + count + " underlying tasks failed", failure));
        }
    }
}

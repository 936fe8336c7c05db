// Stand-in for the CancellationException MainActivity cancels the running turn with.
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelSignal extends CancellationException {
    public static final CancelSignal INSTANCE = new CancelSignal();

    private CancelSignal() {
        super("Activity stopped");
    }
}

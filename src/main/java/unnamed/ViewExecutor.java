package unnamed;

import android.view.View;
import java.util.concurrent.Executor;

// Executor that runs each task on the view's next animation frame.
public final class ViewExecutor implements Executor {

    /**
     * Final, so every task goes to this one view.
     */
    public final View view;

    public ViewExecutor(View view) {
        this.view = view;
    }

    @Override
    public void execute(Runnable command) {
        view.postOnAnimation(command);
    }
}

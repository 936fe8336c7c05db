package unnamed;

import java.util.concurrent.Executor;

// Executor that runs each task on the view's next animation frame.
public final class ViewExecutor implements Executor {

    /**
     * Final, so every task goes to this one view.
     */
    public final AnimatingView view;

    public ViewExecutor(AnimatingView view) {
        this.view = view;
    }

    @Override
    public void execute(Runnable command) {
        view.postOnAnimation(command);
    }
}

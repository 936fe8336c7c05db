// Stand-in for ML Kit's model loader steps after a download: ML Kit's loader is not available here, so they fail their task.
package unnamed;

public final class LoaderStep implements TaskContinuation {
    public LoaderStep(ModelLoader loader, byte kind) {
    }

    @Override
    public Object then(PendingTask task) {
        throw new UnsupportedOperationException("ML Kit model loading is not available here");
    }
}

// Stand-in for ML Kit's model download step: ML Kit's downloader is not available here, so the step fails its task.
package unnamed;

public final class LoadCallback implements TaskContinuation {
    public LoadCallback(ModelLoader loader, LoadConditions conditions) {
    }

    @Override
    public Object then(PendingTask task) {
        throw new UnsupportedOperationException("ML Kit model downloads are not available here");
    }
}

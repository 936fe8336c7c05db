// Stand-in for ML Kit's TranslateModelLoader: the state the download steps read and cache.
package unnamed;

public abstract class ModelLoader {
    public static final GmsLogger logger = new GmsLogger();
    public PendingTask loadTask;
    public LoadDelay delayConfig;
    public ModelStorage source;
}

// Stand-in for ML Kit's translate model manager: the factory of its model loaders.
package unnamed;

public class ModelManager {
    public ModelLoaderFactory loaderFactory;
}

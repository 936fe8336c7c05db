// Stand-in for ML Kit's downloaded-model files of one language.
package unnamed;

public interface ModelStorage {
    PendingTask delete();
}

// Stand-in for ML Kit's DownloadConditions: only handed on to the model loader.
package unnamed;

public class LoadConditions {
}

// Stand-in for androidx.lifecycle's Lifecycle (not served here): its current state.
package unnamed;

public class Lifecycle {
    public LifecycleStage state;
}

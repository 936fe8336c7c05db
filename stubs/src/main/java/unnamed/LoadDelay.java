// Stand-in for ML Kit's model-update delay setting.
package unnamed;

public class LoadDelay {
    public double seconds;
}

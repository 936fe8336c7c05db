// Stand-in for a library on/off check: the one call it answers.
package unnamed;

public interface FeatureFlag {
    boolean isEnabled();
}

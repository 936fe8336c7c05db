// Stand-in for Compose foundation's ScrollConfig.
package unnamed;

public interface ScrollConfig {
}

// Stand-in for Compose UI's NodeCoordinator: handed to positioned callbacks.
package unnamed;

public abstract class CoordinatorNode {
}

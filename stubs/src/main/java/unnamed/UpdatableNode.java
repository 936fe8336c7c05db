// Stand-in for Compose UI's GlobalPositionAwareModifierNode, under the name its callers give its callback.
package unnamed;

public interface UpdatableNode {
    void update(CoordinatorNode coordinates);
}

// Stand-in for Compose ui's FocusTargetNode.
package unnamed;

public interface FocusNode {
}

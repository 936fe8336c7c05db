// Stand-in for Compose foundation's DraggableNode.
package unnamed;

public class DraggableNode {
    public boolean reverseDirection;
}

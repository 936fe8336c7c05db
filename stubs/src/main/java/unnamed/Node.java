// Stand-in for the stack entry of Compose foundation's text UndoManager.
package unnamed;

public final class Node {
    public final Object next;
    public final Object value;
    public final byte tag;

    public Node(Node next, Object value, byte tag) {
        this.next = next;
        this.value = value;
        this.tag = tag;
    }
}

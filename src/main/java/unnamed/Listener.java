/*
 * A callback type with one method that receives a g54 event.
 */
package unnamed;

public interface Listener {
    void onEvent(g54 event);
}

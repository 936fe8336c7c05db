// Stand-in for the drag-event channel holder of Compose foundation's DraggableNode.
package unnamed;

public class FlingReceiver {
    public Channel channel;

    public interface Channel {
        void send(float velocity);
    }
}

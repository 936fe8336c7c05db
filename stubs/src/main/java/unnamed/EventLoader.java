// Stand-in for datatransport's uploader step that loads a batch: the store it reads from.
package unnamed;

public class EventLoader {
    public EventStore store;
}

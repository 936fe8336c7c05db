// Stand-in for datatransport's PersistedEvent: an event with its row id and context.
package unnamed;

public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final EventData event;

    public StoredEvent(long id, EventContext context, EventData event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}

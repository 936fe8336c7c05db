// Stand-in for datatransport's EventStoreConfig: the page size a load reads.
package unnamed;

public class EventStoreConfig {
    public int pageSize;
}

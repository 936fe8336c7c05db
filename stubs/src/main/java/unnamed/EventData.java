// Stand-in for datatransport's EventInternal and its builder: the calls that add metadata to a loaded event.
package unnamed;

public interface EventData {
    Builder toBuilder();

    interface Builder {
        Builder addMetadata(String name, String value);

        EventData build();
    }
}

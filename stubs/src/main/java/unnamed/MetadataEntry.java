// Stand-in for datatransport's SQLiteEventStore.Metadata: one name/value row of event_metadata.
package unnamed;

public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

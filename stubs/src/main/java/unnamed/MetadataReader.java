// Stand-in for the cursor readers of datatransport's SQLiteEventStore (R8-merged, picked by kind).
package unnamed;

import android.database.Cursor;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MetadataReader implements DatabaseFunction {
    private final byte kind;
    private final Object first;

    public MetadataReader(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    public MetadataReader(Object store, Object events, Object context, byte kind) {
        this(store, kind);
    }

    @Override
    public Object apply(Object input) {
        // Only kind 5 reads rows here; every other kind throws, where the library's readers return
        // their cursor data.
        if (kind != 5) {
            throw new UnsupportedOperationException("datatransport's event rows are not part of this app");
        }
        Cursor cursor = (Cursor) input;
        Map<Long, Set<MetadataEntry>> metadata = (Map<Long, Set<MetadataEntry>>) first;
        while (cursor.moveToNext()) {
            metadata.computeIfAbsent(cursor.getLong(0), id -> new HashSet<>())
                    .add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}

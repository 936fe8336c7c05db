// Stand-in for datatransport's SQLiteEventStore: the members StateHolder's load steps use (datatransport is not served here).
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class EventStore {
    public static final PayloadEncoding defaultEncoding = new PayloadEncoding("proto");
    public EventStoreConfig config;

    public abstract Object inTransaction(CriticalSection section);

    /**
     * Throws, where datatransport looks the context's id up and gives null when it is absent.
     */
    public static Long findContextId(SQLiteDatabase database, EventContext context) {
        throw new UnsupportedOperationException("datatransport's transport contexts are not part of this app");
    }

    public static Object readCursor(Cursor cursor, DatabaseFunction reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}

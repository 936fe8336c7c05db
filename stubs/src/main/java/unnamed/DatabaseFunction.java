// Stand-in for datatransport's SQLiteEventStore.Function: a step run on a database or a cursor.
package unnamed;

public interface DatabaseFunction {
    Object apply(Object input);
}

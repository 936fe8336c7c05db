// Stand-in for androidx.collection's ScatterMapKt helpers under the name LongSet uses: hands each on to the library.
package unnamed;

import androidx.collection.ScatterMapKt;

public final class ScatterSupport {
    public static final long[] EMPTY_GROUP = ScatterMapKt.EmptyGroup;

    private ScatterSupport() {}

    public static int unloadedCapacity(int capacity) {
        return ScatterMapKt.unloadedCapacity(capacity);
    }

    public static int normalizeCapacity(int capacity) {
        return ScatterMapKt.normalizeCapacity(capacity);
    }

    public static int loadedCapacity(int capacity) {
        return ScatterMapKt.loadedCapacity(capacity);
    }
}

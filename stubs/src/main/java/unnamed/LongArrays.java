// Stand-in for androidx.collection's EmptyLongArray under the name LongSet uses: hands on to the library.
package unnamed;

import androidx.collection.LongSetKt;

public final class LongArrays {
    public static final long[] EMPTY = LongSetKt.getEmptyLongArray();

    private LongArrays() {}
}

// Stand-in for kotlin-stdlib's ArraysKt under its shrunk name (o = filterNotNull): hands on to the real function.
package unnamed;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class fe {
    private fe() {}

    public static ArrayList o(Object[] items) {
        return (ArrayList) ArraysKt.filterNotNull(items);
    }
}

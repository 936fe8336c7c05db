// Stand-in for Guava's Preconditions.checkElementIndex (shaded in ML Kit): hands on to java.util.Objects.checkIndex.
package unnamed;

import java.util.Objects;

public final class IndexChecks {
    public static int checkElementIndex(int index, int size) {
        return Objects.checkIndex(index, size);
    }
}

// Stand-in for kotlinx-serialization's internal LongArrayBuilder as LongArraySerializer fills it.
package unnamed;

import java.util.Arrays;

public final class LongBuilder extends ArrayBuilder {
    public long[] buffer;
    public int size;

    @Override
    public Object build() {
        return Arrays.copyOf(buffer, size);
    }
}

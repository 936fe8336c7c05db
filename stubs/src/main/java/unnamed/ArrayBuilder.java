// Stand-in for kotlinx-serialization's internal PrimitiveArrayBuilder as LongArraySerializer fills one (LongBuilder): grows the buffer and gives the array.
package unnamed;

import java.util.Arrays;

public abstract class ArrayBuilder {
    public abstract Object build();

    public static void ensureCapacity(LongBuilder builder) {
        if (builder.buffer.length < builder.size + 1) {
            builder.buffer = Arrays.copyOf(builder.buffer, Math.max(builder.size + 1, builder.buffer.length * 2));
        }
    }
}

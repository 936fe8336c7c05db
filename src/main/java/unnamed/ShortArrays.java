/*
 * Helpers for 16-bit sample buffers: joining several arrays into one, and serialising samples as
 * little-endian bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public abstract class ShortArrays {
    /**
     * Every list element must be a short[]. The total length is summed first so the result is
     * allocated once; an empty list gives an empty array.
     */
    public static short[] concatShortArrays(ArrayList sections) {
        int totalLength = 0;
        for (Object item : sections) {
            short[] section = (short[]) item;
            totalLength += section.length;
        }
        short[] result = new short[totalLength];
        int offset = 0;
        for (Object item : sections) {
            short[] section = (short[]) item;
            System.arraycopy(section, 0, result, offset, section.length);
            offset += section.length;
        }
        return result;
    }

    public static byte[] toLittleEndianBytes(short[] samples) {
        // Two bytes per sample, low byte first: sample 0x0102 becomes bytes 0x02, 0x01.
        ByteBuffer buf = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer shorts = buf.asShortBuffer();
        shorts.put(samples);
        return buf.array();
    }
}

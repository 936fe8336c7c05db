/*
 * Stores a set of longs by open addressing. elements holds the values, and control holds one byte
 * per slot, packed eight to a long, with a sentinel byte after the last slot. contains and
 * findFirstEmpty hash the same way and probe groups of eight control bytes at growing strides;
 * contains matches the low 7 hash bits against each byte before comparing elements. allocate sizes
 * both arrays together. equals, hashCode and toString scan the control words directly and treat a
 * byte below 128 as a filled slot.
 */
package unnamed;

import java.util.Arrays;

public final class LongSet {
    /**
     * Each byte is one slot: allocate fills them with 0x80, the sentinel is 0xFF, and a filled
     * slot holds a value below 128.
     */
    public long[] control;
    public long[] elements;
    public int size;
    /**
     * Used both as the slot count and as the AND mask that wraps probe indexes.
     */
    public int capacityMask;
    public int growthLimit;

    public LongSet(int initialCapacity) {
        control = ScatterSupport.EMPTY_GROUP;
        elements = LongArrays.EMPTY;
        // A negative capacity is rejected before any table is built.
        if (initialCapacity < 0) {
            Logger2.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(ScatterSupport.unloadedCapacity(initialCapacity));
    }

    public final boolean contains(long value) {
        // The hash is multiplied and then has its low 16 bits XORed into the high half; bits 0 to
        // 6 become the control byte to match, and the remaining bits pick the start slot.
        int scrambledTemp = Long.hashCode(value) * -862048943;
        int scrambled = scrambledTemp ^ scrambledTemp << 16;

        int h2 = scrambled & 127;
        int capacityMask = this.capacityMask;
        int index = scrambled >>> 7 & capacityMask;

        int step = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = index >> 3;
            int startBit = (index & 7) << 3;
            // the 8 control bytes starting at index, spanning two longs when unaligned
            long group = control[groupIndex] >>> startBit | control[groupIndex + 1] << 64 - startBit & -(long) startBit >> 63;

            // Bytes equal to h2 become zero in diff, and the subtract-and-mask step sets the high
            // bit of each zero byte; any extra flagged byte is ruled out by the elements
            // comparison.
            long diff = h2 * 72340172838076673L ^ group;
            long highBits = diff - 72340172838076673L & ~diff & 0x8080808080808080L;

            while (true) {
                int matchPos;
                if (highBits != 0L) {
                    matchPos = (Long.numberOfTrailingZeros(highBits) >> 3) + index & capacityMask;
                    if (elements[matchPos] != value) {
                        highBits &= highBits - 1L;
                        continue;
                    }
                } else {
                    // keep probing unless this group has an empty slot
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // Strides of 8, 16 and 24 give offsets of 8, 24 and 48 from the start,
                        // each wrapped by capacityMask.
                        step += 8;
                        index = index + step & capacityMask;
                        break;
                    }
                    matchPos = -1;
                }
                return matchPos >= 0;
            }
        }
    }

    public final int findFirstEmpty(int hash) {
        int capacityMask = this.capacityMask;
        int index = hash & capacityMask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = index >> 3;
            int startBit = (index & 7) << 3;
            long group = control[groupIndex] >>> startBit | control[groupIndex + 1] << 64 - startBit & -(long) startBit >> 63;

            // Flags a byte whose high bit is set and low bit is clear, such as 0x80; the sentinel
            // 0xFF is never chosen.
            long highBits = group & ~group << 7 & 0x8080808080808080L;

            if (highBits != 0L) {
                return index + (Long.numberOfTrailingZeros(highBits) >> 3) & capacityMask;
            }
            step += 8;
            index = index + step & capacityMask;
        }
    }

    public final void allocate(int newCapacity) {
        // Any positive request gives at least 7 slots.
        int capacity = newCapacity > 0 ? Math.max(7, ScatterSupport.normalizeCapacity(newCapacity)) : 0;
        capacityMask = capacity;

        long[] control;
        if (capacity == 0) {
            control = ScatterSupport.EMPTY_GROUP;
        } else {
            // Allocates at least capacity + 8 control bytes, rounded up to whole longs: capacity 7
            // gives (22 & -8) >> 3 = 2 longs.
            int groupCount = ((capacity + 15) & -8) >> 3;
            control = new long[groupCount];
            Arrays.fill(control, 0, groupCount, -9187201950435737472L);
        }
        this.control = control;

        // The sentinel byte sits at slot index capacity: for capacity 7, lastIndex 0 and start 56
        // select the top byte of the first long.
        int lastIndex = capacity >> 3;
        int start = (capacity & 7) << 3;
        long mask = 255L << start;

        // mark the sentinel slot at the end of the table
        control[lastIndex] = (control[lastIndex] & ~mask) | mask;

        growthLimit = ScatterSupport.loadedCapacity(capacityMask) - size;

        elements = new long[capacity];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LongSet)) return false;

        LongSet that = (LongSet) other;
        if (that.size != size) return false;

        long[] elements = this.elements;
        long[] m = this.control;
        int i = 0;
        int last = m.length - 2;
        // With fewer than two control longs there is no group to scan, and the sizes already
        // matched.
        if (last < 0) return true;

        while (true) {
            long group = m[i];
            long complemented = ~group;
            long shifted = complemented << 7;
            long masked = shifted & group;
            long high = masked & -9187201950435737472L;

            // A group is skipped when all eight bytes have the high bit set and the low bit clear.
            if (high != -9187201950435737472L) {
                int maskedIdx = i - last;
                int complemented2 = ~maskedIdx;
                // This is 1 only when i equals last, so the final group reads 7 bytes instead of 8
                // and the scan then stops.
                int unsigned = complemented2 >>> 31;
                int remaining = 8 - unsigned;

                int k = 0;
                while (true) {
                    if (k < remaining) {
                        long slotValue = group & 255L;
                        if (slotValue < 128L) {
                            long element = elements[(i << 3) + k];
                            if (!that.contains(element)) return false;
                        }
                        group >>= 8;
                        k++;
                        continue;
                    }
                    if (remaining != 8) return true;
                    break;
                }
            }

            if (i == last) return true;
            i++;
        }
    }

    @Override
    public final int hashCode() {
        long[] elements = this.elements;
        long[] m = this.control;
        int result = 0;
        int i = 0;
        int last = m.length - 2;
        if (last < 0) return 0;

        while (true) {
            long group = m[i];
            long complemented = ~group;
            long shifted = complemented << 7;
            long masked = shifted & group;
            long high = masked & -9187201950435737472L;

            if (high != -9187201950435737472L) {
                int maskedIdx = i - last;
                int complemented2 = ~maskedIdx;
                int unsigned = complemented2 >>> 31;
                int remaining = 8 - unsigned;

                for (int k = 0; k < remaining; k++) {
                    long slotValue = group & 255L;
                    if (slotValue < 128L) {
                        long element = elements[(i << 3) + k];
                        int hash = Long.hashCode(element);
                        // Summing element hashes makes the result independent of slot order, so
                        // equal sets built in different orders hash alike.
                        result += hash;
                    }
                    group >>= 8;
                }
                if (remaining != 8) return result;
            }
            if (i == last) return result;
            i++;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        long[] elements = this.elements;
        long[] m = this.control;
        int first = 0;
        int last = m.length - 2;
        if (last >= 0) {
            int i = 0;
            while (true) {
                long group = m[i];
                long complemented = ~group;
                long shifted = complemented << 7;
                long masked = shifted & group;
                long high = masked & -9187201950435737472L;

                if (high != -9187201950435737472L) {
                    int maskedIdx = i - last;
                    int complemented2 = ~maskedIdx;
                    int unsigned = complemented2 >>> 31;
                    int remaining = 8 - unsigned;

                    for (int k = 0; k < remaining; k++) {
                        long slotValue = group & 255L;
                        if (slotValue < 128L) {
                            long element = elements[(i << 3) + k];
                            if (first == -1) {
                                sb.append("...");
                                return sb.toString();
                            }
                            if (first != 0) sb.append(", ");
                            // Elements appear in slot order, e.g. [3, 1, 2], not sorted.
                            sb.append(element);
                            first++;
                        }
                        group >>= 8;
                    }
                    if (remaining != 8) break;
                }
                if (i == last) break;
                i++;
            }
        }
        sb.append(']');
        return sb.toString();
    }
}

/*
 * Treats the newest item in a replay buffer as an int counter. getValue reads that item, and add
 * emits it plus delta, both under the instance lock.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class SharedCounter extends ReplayBufferFlow implements ValueSource {
    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] objArr1 = buffer;
            // the last replayed value
            value = ((Number) objArr1[(int) (replayIndex + (int) (head() + bufferSize - replayIndex) - 1L) & objArr1.length - 1]).intValue();
        }
        return value;
    }

    public SharedCounter(int replay, int extraCapacity, BufferOverflow overflow) {
        super(replay, extraCapacity, overflow);
    }

    public final void add(int delta) {
        synchronized (this) {
            Object[] objArr1 = buffer;
            // The index reduces to head() + bufferSize - 1, the newest slot, masked by length - 1:
            // head 5, size 3 and length 8 give 7.
            int idx = (int) (replayIndex + (int) (head() + bufferSize - replayIndex) - 1L) & objArr1.length - 1;
            Object o = objArr1[idx];
            int current = ((Number) o).intValue();
            int newValue = current + delta;
            tryEmit(newValue);
        }
    }
}

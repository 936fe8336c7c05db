// Stand-in for kotlinx-coroutines' internal SharedFlowImpl as SharedCounter (its SubscriptionCountStateFlow) reads the ring buffer: keeps the last `replay` values, no collectors.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public class ReplayBufferFlow {
    protected Object[] buffer;
    protected long replayIndex;
    protected int bufferSize;
    private final int replay;

    public ReplayBufferFlow(int replay, int extraCapacity, BufferOverflow overflow) {
        this.replay = replay;
        this.buffer = new Object[Integer.highestOneBit(Math.max(replay, 1)) * 2];
    }

    protected final long head() {
        return replayIndex;
    }

    public final synchronized boolean tryEmit(Object value) {
        buffer[(int) (head() + bufferSize) & buffer.length - 1] = value;
        if (++bufferSize > replay) {
            replayIndex++;
            bufferSize--;
        }
        return true;
    }
}

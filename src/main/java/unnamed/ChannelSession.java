/*
 * Holds one playback session: an id, two callbacks, an unbounded channel of PlaybackItem values, a
 * completion job and a volatile cancellation flag that other threads can read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ChannelSession {
    public final long id;
    public final Function0 onPlaybackStart;
    public final Function0 saveHistory;
    public final Channel<PlaybackItem> channel;
    /**
     * Created with no parent job, so completing or cancelling it affects only this session.
     */
    public final CompletableJob done = JobKt.Job(null);
    public volatile boolean cancelled;

    public ChannelSession(long id, Function0 onPlaybackStart, Function0 saveHistory) {
        this.id = id;
        this.onPlaybackStart = onPlaybackStart;
        this.saveHistory = saveHistory;
        // A capacity of Integer.MAX_VALUE makes the channel unbounded, so sends do not wait for
        // buffer space.
        this.channel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
    }

    /**
     * Only closes the channel; the done job and the cancelled flag are left unchanged.
     */
    public final void close() {
        this.channel.close(null);
    }
}

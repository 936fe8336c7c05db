package unnamed;

public final class ChannelSession {
    public final long id;
    public final Task scope;
    public final Task context;
    public final TextChannel channel;
    public volatile boolean cancelled;

    public ChannelSession(long id, Task scope, Task context) {
        this.id = id;
        this.scope = scope;
        this.context = context;
        // The buffer bound is Integer.MAX_VALUE. cancelled is volatile, so other threads see its
        // updates.
        this.channel = ChannelFactory.create(Integer.MAX_VALUE, 6, null);
    }

    public final void close() {
        // Closes the channel without a cause.
        this.channel.close(null);
    }
}

// Stand-in for OkHttp RealWebSocket's ping block: writes a ping and asks to run again one interval later.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PingRunnable implements Function0<Long> {
    private final WebSocketClient client;
    private final long intervalNanos;

    public PingRunnable(WebSocketClient client, long intervalNanos, byte kind) {
        this.client = client;
        this.intervalNanos = intervalNanos;
    }

    @Override
    public Long invoke() {
        client.writePingFrame();
        return intervalNanos;
    }
}

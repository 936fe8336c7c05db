// Stand-in for the frame task OkHttp's RealWebSocket keeps for its client: only built and stored here.
package unnamed;

public final class ReaderTask {
    public final WebSocketClient client;

    public ReaderTask(WebSocketClient client) {
        this.client = client;
    }
}

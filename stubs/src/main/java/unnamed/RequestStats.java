// Stand-in for ML Kit's per-request stats: timing and the error a request recorded.
package unnamed;

public final class RequestStats {
    public RequestStats errorSink;
    private long startNanos;
    private long elapsedNanos;
    private RpcError error;

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        elapsedNanos = System.nanoTime() - startNanos;
    }

    public void recordError(RpcError error) {
        this.error = error;
    }
}

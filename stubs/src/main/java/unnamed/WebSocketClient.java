// Stand-in for OkHttp's RealWebSocket: the state its connect callback reads and sets, whose fields OkHttp keeps private.
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Random;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketExtensions;
import okhttp3.internal.ws.WebSocketReader;

/**
 * Leaves the socket's response check, failure, ping, writer and release steps abstract, where
 * RealWebSocket implements its own.
 */
public abstract class WebSocketClient implements WebSocket, WebSocketReader.FrameCallback {
    public WebSocketListener listener;
    public Random random;
    public long pingIntervalMillis;
    public long deflateThreshold;
    public WebSocketExtensions extensions;
    public String name;
    public RealWebSocket.Streams streams;
    public FrameWriter writer;
    public ReaderTask readerTask;
    public FrameReader reader;
    public okhttp3.internal.concurrent.TaskQueue taskQueue;
    public final ArrayDeque<Object> messageQueue = new ArrayDeque<>();
    public int receivedCloseCode = -1;

    public abstract RealWebSocket.Streams checkResponse(Response response) throws IOException;

    public abstract void failWebSocket(Exception e, Response response);

    public abstract void writePingFrame();

    public abstract void runWriter();

    public abstract void releaseResources();

    public boolean close(String reason, int code) {
        return close(code, reason);
    }

    public static void fail(WebSocketClient client, Exception e, Response response, int defaults) {
        client.failWebSocket(e, response);
    }
}

// Stand-in for OkHttp's WebSocketReader as the shrunk code builds it (no isClient argument): hands on to the real reader.
package unnamed;

import java.io.IOException;
import okhttp3.internal.ws.WebSocketReader;
import okio.BufferedSource;

public final class FrameReader {
    private final WebSocketReader reader;

    public FrameReader(BufferedSource source, WebSocketClient client, boolean perMessageDeflate, boolean noContextTakeover) {
        this.reader = new WebSocketReader(true, source, client, perMessageDeflate, noContextTakeover);
    }

    public void readFrame() throws IOException {
        reader.processNextFrame();
    }
}

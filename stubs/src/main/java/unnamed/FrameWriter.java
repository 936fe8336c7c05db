// Stand-in for OkHttp's WebSocketWriter as the shrunk code builds it (no isClient argument): hands on to the real writer.
package unnamed;

import java.util.Random;
import okhttp3.internal.ws.WebSocketWriter;
import okio.BufferedSink;

public final class FrameWriter {
    public final WebSocketWriter writer;

    public FrameWriter(BufferedSink sink, Random random, boolean perMessageDeflate, boolean noContextTakeover,
            long minimumDeflateSize) {
        this.writer = new WebSocketWriter(true, sink, random, perMessageDeflate, noContextTakeover, minimumDeflateSize);
    }
}

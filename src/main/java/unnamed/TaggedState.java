/*
 * Holds state for several unrelated roles, chosen by the constructor used: kind 0 a
 * selection-layout crossing check, 2 a selection drag update, 4 a one-way binder send, 5 log-event
 * encoding. The byte constructor leaves the fields empty (3), makes extra a lock object (6, which
 * enqueue and drainQueue synchronize on) or makes payload a StringBuilder (any other kind, as
 * buildResult expects). Each role reuses flag, payload and extra with its own types, so a method
 * only works on an instance built for its role, and the wrong one fails a cast. Only toString
 * branches on kind.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.HashMap;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

public final class TaggedState {
   public final byte kind;
   /**
    * Meaning depends on the role: handle side for kind 0, still-unchanged selection for kind 2, a
    * pending tag or text for buildResult, data chunk found for parseWavChunks, drain in progress
    * for the queue.
    */
   public boolean flag;
   public Object payload;
   public Object extra;

   /**
    * payload gets fresh Options and extra the model; encodeToUtf8 later overwrites the Options
    * fields, and any non-zero enabled makes flag true.
    */
   public TaggedState(LogEventBuilder model, int enabled) {
      this.kind = 5;
      this.payload = new Options(0);
      this.extra = model;
      RequestBodies.prepare();
      this.flag = enabled != 0;
   }

   public TaggedState(SelectionController selectionController) {
      this.kind = 2;
      this.payload = selectionController;
      this.flag = true;
   }

   public TaggedState(boolean isStartHandle, CrossingAnchor crossingAnchor, CrossingInfo crossingInfo) {
      this.kind = 0;
      this.flag = isStartHandle;
      this.extra = crossingAnchor;
      this.payload = crossingInfo;
   }

   public TaggedState(ClientHolder client, ClientExtra[] extras, boolean enabled) {
      this.kind = 4;
      this.payload = client;
      this.extra = extras;
      // flag needs both a non-null extras array and enabled.
      this.flag = extras != null && enabled;
   }

   public TaggedState(byte kind) {
      this.kind = kind;
      switch (kind) {
         // Kind 3 leaves payload and extra null, which parseWavChunks treats as an empty buffer.
         case 3:
            break;
         case 6:
            this.extra = new Object();
            break;
         default:
            this.payload = new StringBuilder();
      }
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * Returns the tag in extra with the accumulated text, then resets extra to null, the builder to
    * empty and flag to false. Returns null only when flag is false and no tag is set; with flag
    * true a null tag still yields a segment.
    */
   public final TextSegment buildResult() {
      StringBuilder sb = (StringBuilder)this.payload;
      if (!this.flag && (String)this.extra == null) {
         return null;
      }

      TextSegment segment = new TextSegment((String)this.extra, sb.toString());
      this.extra = null;
      sb.setLength(0);
      this.flag = false;
      return segment;
   }

   /**
    * Sends the request body as transaction code 1 with IBinder.FLAG_ONEWAY. The reply
    * parcel is null, and the callback gets null as soon as the send returns.
    */
   public final void sendParcel(BaseGmsClient client, ResultCallback callback) {
      try {
         ServiceRequest request = (ServiceRequest)((ClientHolder)this.payload).client;
         // getClass() throws NullPointerException here if the holder has no request, before any
         // connection state is touched.
         request.getClass();
         BaseGmsClient connected = (ConnectedClient)client;
         IInterface service;
         // Connection state and service are read together under the client's lock; state 5 fails
         // with DeadObjectException, a disconnected client with IllegalStateException.
         synchronized (connected.lock) {
            if (connected.connectState == 5) {
               throw new DeadObjectException();
            }

            if (!connected.isConnected()) {
               throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }

            service = connected.service;
            Preconditions.checkNotNull(service, "Client is connected but service is null");
         }

         ServiceStub stub = (ServiceStub)service;
         RequestParcelable body = (RequestParcelable)request.body;
         Parcel parcel = Parcel.obtain();
         parcel.writeInterfaceToken(stub.descriptor);
         // A leading int of 0 or 1 tells the receiver whether a body follows, so a null body can
         // still be sent.
         if (body == null) {
            parcel.writeInt(0);
         } else {
            parcel.writeInt(1);
            body.writeToParcel(parcel, 0);
         }

         try {
            stub.binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
         } finally {
            parcel.recycle();
         }

         callback.onResult(null);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Compares start with end, e.g. 2..5 gives NOT_CROSSED, 5..2 CROSSED and 4..4 COLLAPSED.
    */
   public final Crossing getCrossing() {
      CrossingInfo info = (CrossingInfo)this.payload;
      int start = info.start;
      int end = info.end;
      if (start < end) {
         return Crossing.NOT_CROSSED;
      } else if (start > end) {
         return Crossing.CROSSED;
      } else {
         return Crossing.COLLAPSED;
      }
   }

   public final void releaseSelection() {
      // Clears the selection at extra only while flag is still true, i.e. no updateSelection call
      // has yet returned a range other than extra.
      if (this.flag) {
         ((SelectionController)this.payload).clearSelection((TextRange)this.extra);
      }
   }

   /**
    * Buffers incoming stream bytes in extra until the start of the WAV data chunk is found, then
    * passes all later input through unchanged. Until then it returns an empty array while waiting,
    * the bytes after the data header once found, or null once more than 65536 bytes have piled up
    * without one. Input that is not a RIFF/WAVE stream is passed through whole.
    */
   public final byte[] parseWavChunks(byte[] data) {
      if (this.flag) {
         return data;
      } else {
         byte[] started = (byte[])this.extra;
         // A buffer not started yet (null) counts as empty.
         byte[] buffered = ArraysKt.plus(started == null ? new byte[0] : started, data);
         this.extra = buffered;
         Integer dataOffset = null;
         // At least 12 bytes are needed to check the RIFF and WAVE tags at offsets 0 and 8;
         // shorter input just waits.
         if (buffered.length >= 12) {
            if (!new String(buffered, 0, 4, Charsets.UTF_8).equals("RIFF") || !new String(buffered, 8, 4, Charsets.UTF_8).equals("WAVE")) {
               // not a WAV header: pass the data through from the start
               dataOffset = 0;
            } else {
               ByteBuffer buffer = ByteBuffer.wrap(buffered).order(ByteOrder.LITTLE_ENDIAN);
               // Chunks start after the 12-byte RIFF header; each has a 4-byte id and a 4-byte
               // little-endian size, so its body starts 8 bytes in.
               int offset = 12;
               while (true) {
                  int bodyStart = offset + 8;
                  // A chunk header cut off by the end of the buffer stops the scan; the next call
                  // rescans from offset 12 with more bytes.
                  if (bodyStart > buffered.length) {
                     break;
                  }

                  String chunkId = new String(buffered, offset, 4, Charsets.UTF_8);
                  int chunkSize = buffer.getInt(offset + 4);
                  if (chunkId.equals("fmt ")) {
                     // The fmt fields read need 24 bytes from the chunk start; per the WAV layout
                     // the sample rate at chunk offset 12 goes to payload, while channel count and
                     // bits per sample are read and discarded.
                     if (offset + 24 > buffered.length) {
                        break;
                     }

                     buffer.getShort(offset + 10);
                     this.payload = buffer.getInt(offset + 12);
                     buffer.getShort(offset + 22);
                  } else if (chunkId.equals("data")) {
                     dataOffset = bodyStart;
                     break;
                  }

                  // A negative size or one over 1 MiB ends the scan with no data chunk found for
                  // this call.
                  if (chunkSize < 0 || chunkSize > 1048576) {
                     break;
                  }

                  // chunks are padded to an even length
                  offset = bodyStart + chunkSize + (chunkSize & 1);
               }
            }
         }

         if (dataOffset != null) {
            // Setting flag makes later calls skip parsing; the buffer is then replaced by an empty
            // array.
            this.flag = true;
            byte[] pending = (byte[])this.extra;
            byte[] result = ArraysKt.copyOfRange(pending, dataOffset, pending.length);
            this.extra = new byte[0];
            return result;
         } else if (((byte[])this.extra).length <= 65536) {
            return new byte[0];
         } else {
            Log.w("KaliBabel", "Invalid WAV stream: no data chunk");
            return null;
         }
      }
   }

   /**
    * Resolves the handle position into a packed range via the controller, sets flag to false once
    * the range differs from extra, and puts the controller into Cursor mode for a collapsed range
    * or Selection mode otherwise; the range is returned as resolved. Nothing here sets flag back
    * to true.
    */
   public final long updateSelection(SelectionPosition selectionPosition, long offset, boolean isStart, Observer observer) {
      SelectionController controller = (SelectionController)this.payload;
      long range = controller.resolveOffset(selectionPosition, offset, isStart, false, observer, false, null);
      if (!TextRange.isSame(range, (TextRange)this.extra)) {
         this.flag = false;
      }

      SelectionMode mode;
      if (TextRange.isCollapsed(range)) {
         mode = SelectionMode.Cursor;
      } else {
         mode = SelectionMode.Selection;
      }

      controller.setMode(mode);
      return range;
   }

   public final void enqueue(QueuedAction queuedAction) {
      // The deque is created lazily under the same lock as the add, so concurrent first calls
      // cannot each install their own deque.
      synchronized (this.extra) {
         ArrayDeque queue = (ArrayDeque)this.payload;
         if (queue == null) {
            queue = new ArrayDeque<>();
            this.payload = queue;
         }

         queue.add(queuedAction);
      }
   }

   /**
    * Runs queued actions on target until the deque is empty. flag marks a drain in progress, so a
    * second caller returns at once and the running loop picks up anything enqueued meanwhile.
    * Actions run outside the lock, so they may enqueue more themselves.
    */
   public final void drainQueue(Target target) {
      synchronized (this.extra) {
         // Nothing queued yet, or a drain already in progress, means no work here.
         if ((ArrayDeque)this.payload == null || this.flag) {
            return;
         }

         this.flag = true;
      }

      while (true) {
         QueuedAction action;
         synchronized (this.extra) {
            action = (QueuedAction)((ArrayDeque)this.payload).poll();
            if (action == null) {
               // flag is cleared under the lock in the same step that finds the deque empty, so a
               // later drainQueue call can start again.
               this.flag = false;
               return;
            }
         }

         action.run(target);
      }
   }

   /**
    * Turns off the Options flags, attaches a logger wrapping them to the model, then encodes a
    * LogEvent built from the model with the LogEvent encoder from the registry-configured map and
    * returns the bytes written.
    */
   public final byte[] encodeToUtf8() {
      Registry registry = Registry.DEFAULT;
      LogEventBuilder model = (LogEventBuilder)this.extra;
      ((Options)this.payload).enabled = false;
      Options options = (Options)this.payload;
      options.verbose = Boolean.FALSE;
      model.logger = new LoggerWrapper(options);

      try {
         RequestBodies.prepare();
         LogEvent event = new LogEvent(model);
         EncoderBuilder builder = new EncoderBuilder((byte)2);
         registry.configure(builder);
         // The context gets its own copies of the builder's two encoder maps.
         HashMap encoders = new HashMap<>(builder.encoders);
         HashMap extraEncoders = new HashMap<>(builder.extraEncoders);
         ByteArrayOutputStream stream = new ByteArrayOutputStream();

         try {
            EncodingContext context = new EncodingContext(stream, encoders, extraEncoders);
            EncoderGenerators encoder = (Consumer2)encoders.get(LogEvent.class);
            if (encoder == null) {
               throw new EncodingException("No encoder for ".concat(String.valueOf(LogEvent.class)));
            }

            encoder.accept(event, context);
         } catch (IOException ignored) {
            // write failures are ignored; whatever was written is returned
         }

         return stream.toByteArray();
      } catch (UnsupportedEncodingException e) {
         throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
      }
   }

   @Override
   public final String toString() {
      String text;
      // Only kind 0 gets a readable form, built from flag, the crossing computed from payload and
      // payload itself; other kinds fall back to Object.toString.
      switch (this.kind) {
         case 0:
            boolean isStartHandle = this.flag;
            Crossing crossed = this.getCrossing();
            CrossingInfo info = (CrossingInfo)this.payload;
            StringBuilder sb = new StringBuilder("SingleSelectionLayout(isStartHandle=");
            sb.append(isStartHandle);
            sb.append(", crossed=");
            sb.append(crossed);
            sb.append(", info=\n\t");
            sb.append(info);
            sb.append(')');
            text = sb.toString();
            break;
         default:
            text = super.toString();
      }

      return text;
   }
}

/*
 * Serializes long arrays element by element through the kotlinx.serialization primitive-array
 * base: reads append into a growable LongBuilder, writes emit each element with its index.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongSerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer {
   /**
    * Shared singleton whose element serializer is LongSerializer.
    */
   public static final LongArraySerializer INSTANCE = new LongArraySerializer(LongSerializer.INSTANCE);

   @Override
   public final int collectionSize(Object object) {
      long[] array = (long[])object;
      return array.length;
   }

   @Override
   public final void readElement(CompositeDecoder decoder, int index, Object builder) {
      LongBuilder longBuilder = (LongBuilder)builder;
      long value = decoder.decodeLongElement(this.descriptor, index);
      ArrayBuilder.ensureCapacity(longBuilder);
      // ensureCapacity is called before the write at buffer[size]; the post-increment then makes
      // size the count of elements read so far.
      longBuilder.buffer[longBuilder.size++] = value;
   }

   @Override
   public final ArrayBuilder builder() {
      // A fresh builder starts with room for 10 longs and size 0.
      long[] buffer = new long[10];
      LongBuilder longBuilder = new LongBuilder();
      longBuilder.buffer = buffer;
      longBuilder.size = 0;
      return longBuilder;
   }

   @Override
   public final void writeContent(CompositeEncoder encoder, Object content, int size) {
      long[] array = (long[])content;

      // Only the first size elements are written, so size must not exceed array.length or the loop
      // throws ArrayIndexOutOfBoundsException.
      for (int i = 0; i < size; ++i) {
         long value = array[i];
         encoder.encodeLongElement(this.descriptor, i, value);
      }
   }

   public LongArraySerializer(KSerializer serializer) {
      super(serializer);
   }
}

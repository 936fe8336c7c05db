/*
 * Serializes objects into protocol buffers wire format on the stream held in out. encodeValue
 * dispatches on the value's runtime type, and scalars are written as a tag followed by the
 * payload; the tag is the field number shifted left 3, ORed with the wire type. Collections repeat
 * the field, while maps and message objects become length-delimited nested messages through
 * encodeNested. Encoders for other types are looked up by exact class, first in encoders, then in
 * valueEncoders. Null values are never written; with skipDefault true, zero and empty values are
 * also omitted.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufWriter implements ObjectEncoderContext {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Field descriptors named key and value with tags 1 and 2, the field numbers protocol buffers
     * gives a map entry's key and value.
     */
    public static final FieldDescriptor keyDescriptor = new FieldDescriptor("key", ReflectUtil.toUnmodifiable(ReflectUtil.mapOf(ProtobufField.class, new ProtobufFieldImpl(1))));
    public static final FieldDescriptor valueDescriptor = new FieldDescriptor("value", ReflectUtil.toUnmodifiable(ReflectUtil.mapOf(ProtobufField.class, new ProtobufFieldImpl(2))));
    public static final MapEntryEncoder mapEntryEncoder = new MapEntryEncoder((byte) 3);

    /**
     * Not final: encodeNested swaps in a counting stream while it measures a nested message and
     * restores this field in a finally block.
     */
    public OutputStream out;
    /**
     * Looked up with value.getClass(), so an entry matches only that exact class, not its
     * subclasses.
     */
    public final HashMap encoders;
    public final HashMap valueEncoders;
    /**
     * One shared context whose field and flags are overwritten before each value-encoder call.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this, (byte) 1);

    public ProtobufWriter(ByteArrayOutputStream out, HashMap protoEncoders, HashMap valueEncoders) {
        this.out = out;
        this.encoders = protoEncoders;
        this.valueEncoders = valueEncoders;
    }

    public static int fieldNumber(FieldDescriptor field) {
        ProtobufField proto = (ProtobufField) field.getProperty(ProtobufField.class);
        if (proto == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return proto.tag();
    }

    /**
     * Top-level adds pass skipDefault true, so a zero or empty value produces no bytes.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        encodeValue(field, value, true);
        return this;
    }

    /**
     * Check order matters: Double and Float are tested before the general Number branch, so they
     * are written as fixed 8- and 4-byte values rather than varints.
     */
    public final void encodeValue(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence str = (CharSequence) value;
            if (skipDefault && str.length() == 0) {
                return;
            }
            // Tag plus length-prefixed UTF-8: a string in field 3 starts with (3<<3)|2 = 26, and
            // the length counts bytes, so "é" has length 2.
            writeVarint32((fieldNumber(field) << 3) | 2);
            byte[] bytes = str.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            out.write(bytes);
        } else if (value instanceof Collection) {
            // Each element is written as its own field occurrence with skipDefault false, so zeros
            // and empty strings inside a list are kept.
            for (Object item : (Collection) value) {
                encodeValue(field, item, false);
            }
        } else if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                // Each entry becomes a nested message, written by mapEntryEncoder under this
                // field's number.
                encodeNested(mapEntryEncoder, field, entry, false);
            }
        } else if (value instanceof Double) {
            double d = (Double) value;
            if (skipDefault && d == 0.0) {
                return;
            }
            writeVarint32((fieldNumber(field) << 3) | 1);
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
        } else if (value instanceof Float) {
            float f = (Float) value;
            if (skipDefault && f == 0.0f) {
                return;
            }
            writeVarint32((fieldNumber(field) << 3) | 5);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
        } else if (value instanceof Number) {
            // Integer, Long, Short, Byte and other Number types are widened to long, so with plain
            // varint encoding a negative int takes 10 bytes.
            encodeLong(field, ((Number) value).longValue(), skipDefault);
        } else if (value instanceof Boolean) {
            // Booleans are written as 0 or 1, and false is dropped when skipDefault is true.
            encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
        } else if (value instanceof byte[]) {
            byte[] bytes2 = (byte[]) value;
            if (skipDefault && bytes2.length == 0) {
                return;
            }
            writeVarint32((fieldNumber(field) << 3) | 2);
            writeVarint32(bytes2.length);
            out.write(bytes2);
        } else {
            // Lookup order: message encoders, then value encoders, then enum handling, then the
            // fallback message encoder.
            MessageEncoder protoEncoder = (MessageEncoder) encoders.get(value.getClass());
            if (protoEncoder != null) {
                encodeNested(protoEncoder, field, value, skipDefault);
                return;
            }
            Encoder valueEncoder = (ObjectEncoder) valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                ValueEncoderContext inner = valueContext;
                inner.inline = false;
                inner.field = field;
                inner.skipDefault = skipDefault;
                valueEncoder.encode(value, inner);
                return;
            }
            if (value instanceof IntEnum) {
                // Enums always pass skipDefault true here, so number or ordinal 0 is omitted even
                // inside a collection.
                encodeInt(field, ((IntEnum) value).getNumber(), true);
            } else if (value instanceof Enum) {
                encodeInt(field, ((Enum) value).ordinal(), true);
            } else {
                encodeNested(DefaultEncoders.FALLBACK, field, value, skipDefault);
            }
        }
    }

    /**
     * Branches on the field's intEncoding ordinal: 0 writes a plain varint, 1 a ZigZag varint, and
     * 2 four little-endian bytes with wire type 5; any other ordinal writes nothing.
     */
    public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        ProtobufField proto = (ProtobufField) field.getProperty(ProtobufField.class);
        if (proto == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        int ordinal = proto.intEncoding().ordinal();
        if (ordinal == 0) {
            writeVarint32(proto.tag() << 3);
            // A negative value is written as its 32-bit pattern, taking 5 bytes.
            writeVarint32(value);
        } else if (ordinal == 1) {
            writeVarint32(proto.tag() << 3);
            // ZigZag maps small magnitudes to small codes: -1 becomes (-2)^(-1) = 1, and 1 becomes
            // 2.
            writeVarint32((value << 1) ^ (value >> 31));
        } else if (ordinal == 2) {
            writeVarint32((proto.tag() << 3) | 5);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long l) throws IOException {
        encodeLong(field, l, true);
        return this;
    }

    /**
     * Same scheme as encodeInt on 64 bits: the fixed branch writes eight little-endian bytes with
     * wire type 1, and ZigZag shifts by 63.
     */
    public final void encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        ProtobufField proto = (ProtobufField) field.getProperty(ProtobufField.class);
        if (proto == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        int ordinal = proto.intEncoding().ordinal();
        if (ordinal == 0) {
            writeVarint32(proto.tag() << 3);
            writeVarint64(value);
        } else if (ordinal == 1) {
            writeVarint32(proto.tag() << 3);
            writeVarint64((value << 1) ^ (value >> 63));
        } else if (ordinal == 2) {
            writeVarint32((proto.tag() << 3) | 1);
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
        }
    }

    // The first pass only measures the encoded length; the second writes the message after its length prefix.
    public final void encodeNested(MessageEncoder protoEncoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        // Only counts the bytes written during the first pass; the count is reset before use.
        CountingOutputStream buffer = new CountingOutputStream((byte) 1);
        buffer.count = 0L;
        long length;
        try {
            OutputStream out = this.out;
            this.out = buffer;
            try {
                // The encoder writes back through this writer, so its output lands in the counting
                // buffer until out is restored.
                protoEncoder.encode(value, this);
            } finally {
                this.out = out;
            }
            length = buffer.count;
        } catch (Throwable th) {
            try {
                buffer.close();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        buffer.close();
        // An empty nested message is dropped only when skipDefault is true; otherwise a tag and a
        // zero length are still written.
        if (skipDefault && length == 0L) {
            return;
        }
        writeVarint32((fieldNumber(field) << 3) | 2);
        writeVarint64(length);
        // The second pass must produce exactly the counted bytes for the prefix to match. Since
        // each level encodes twice, a message nested three deep is encoded eight times.
        protoEncoder.encode(value, this);
    }

    /**
     * Writes 7 bits per byte, lowest first, with the high bit marking continuation, so 300 becomes
     * 0xAC 0x02; the unsigned shift makes negative values end after 5 bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        while (true) {
            if ((value & (-128)) == 0) {
                out.write(value & 127);
                return;
            } else {
                out.write((value & 127) | 128);
                value >>>= 7;
            }
        }
    }

    /**
     * Works like writeVarint32 on 64 bits; negative values take 10 bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while (true) {
            if (((-128) & value) == 0) {
                out.write(((int) value) & 127);
                return;
            } else {
                out.write((((int) value) & 127) | 128);
                value >>>= 7;
            }
        }
    }
}

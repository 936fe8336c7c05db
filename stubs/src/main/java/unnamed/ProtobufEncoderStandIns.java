// Stand-in for firebase-encoders(-proto) parts (shaded in ML Kit) that ProtobufWriter, its ProtobufDataEncoderContext, names: compile-only, the app encodes no ML Kit log event.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/** FieldDescriptor: a name and its annotation properties. */
final class FieldDescriptor {
    private final Map<?, ?> properties;

    FieldDescriptor(String name, Map<?, ?> properties) {
        this.properties = properties;
    }

    Object getProperty(Class<?> type) {
        return properties.get(type);
    }
}

interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
}

/** The @Protobuf annotation's values. */
interface ProtobufField {
    int tag();

    DefaultMode intEncoding();
}

final class ProtobufFieldImpl implements ProtobufField {
    private final int tag;

    ProtobufFieldImpl(int tag) {
        this.tag = tag;
    }

    public int tag() {
        return tag;
    }

    public DefaultMode intEncoding() {
        return DefaultMode.DEFAULT;
    }
}

interface Encoder {
    void encode(Object value, Object context) throws IOException;
}

interface ObjectEncoder extends Encoder {}

interface MessageEncoder extends Encoder {}

/** The map entry encoder (key 1, value 2) and the fallback that rejects unknown types. */
final class MapEntryEncoder implements MessageEncoder {
    MapEntryEncoder(byte kind) {}

    public void encode(Object value, Object context) throws IOException {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
        ((ObjectEncoderContext) context).add(ProtobufWriter.keyDescriptor, entry.getKey()).add(ProtobufWriter.valueDescriptor, entry.getValue());
    }
}

final class DefaultEncoders {
    static final MessageEncoder FALLBACK = (value, context) -> {
        throw new EncodingException("No encoder for " + value.getClass());
    };
}

/** ProtoEnum. */
interface IntEnum {
    int getNumber();
}

final class ValueEncoderContext {
    boolean inline;
    FieldDescriptor field;
    boolean skipDefault;

    ValueEncoderContext(ProtobufWriter owner, byte kind) {}
}

/** LengthCountingOutputStream. */
final class CountingOutputStream extends OutputStream {
    long count;

    CountingOutputStream(byte kind) {}

    @Override
    public void write(int b) {
        count++;
    }
}

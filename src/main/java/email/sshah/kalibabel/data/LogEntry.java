/*
 * Immutable record of one error-log entry, with a serializer for its six fields: time, level,
 * source, message, details and version. Decoding accepts fields in any order and sets one bit per
 * element in a seen mask. The mask-taking constructor then rejects input that lacks any of the
 * first four fields and fills details and version with empty strings when they are absent.
 * Encoding mirrors this by leaving out empty details and version unless the encoder asks for
 * defaults, so a round trip yields an equal entry. Both directions take the level serializer from
 * a shared lazy array at position 1.
 */
package email.sshah.kalibabel.data;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlinx.serialization.KSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.StringHashCombiner;
import unnamed.LevelSerializerInit;
import unnamed.LogLevel;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class LogEntry {
        public static final LogEntryCompanion Companion = new LogEntryCompanion();
        /**
         * Indexed by element position. Only slot 1 (level) holds a Lazy; the other slots are null
         * and are never read.
         */
        public static final Lazy[] serializers;
        public final long time;
        public final LogLevel level;
        public final String source;
        public final String message;
        public final String details;
        public final String version;

        @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
        public static final class $serializer implements GeneratedSerializer {
                public static final int $stable = 0;
                public static final $serializer INSTANCE = new $serializer();
                /**
                 * Element order in this descriptor fixes the indices used by decode, encode,
                 * childSerializers and the seen-mask bits.
                 */
                private static final SerialDescriptor descriptor;

                static {
                        // The boolean on each addElement marks the element as optional: details
                        // and version may be absent, while the first four may not.
                        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("example.appdev.kalibabel.data.LogEntry", INSTANCE, 6);
                        descriptorBuilder.addElement("time", false);
                        descriptorBuilder.addElement("level", false);
                        descriptorBuilder.addElement("source", false);
                        descriptorBuilder.addElement("message", false);
                        descriptorBuilder.addElement("details", true);
                        descriptorBuilder.addElement("version", true);
                        descriptor = descriptorBuilder;
                }

                private $serializer() {}

                @Override
                public final SerialDescriptor getDescriptor() {
                        return descriptor;
                }

                @Override
                public KSerializer[] typeParametersSerializers() {
                        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                }

                @Override
                public final KSerializer[] childSerializers() {
                        // The order here must match the descriptor: a long for time, the lazily
                        // created level serializer, then four strings.
                        Lazy[] lazySerializers = LogEntry.serializers;
                        KSerializer[] result = new KSerializer[6];
                        result[0] = LongSerializer.INSTANCE;
                        result[1] = (KSerializer) lazySerializers[1].getValue();
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        result[2] = stringSerializer;
                        result[3] = stringSerializer;
                        result[4] = stringSerializer;
                        result[5] = stringSerializer;
                        return result;
                }

                @Override
                public final LogEntry deserialize(Decoder decoder) {
                        decoder.getClass();
                        SerialDescriptor descriptor = INSTANCE.getDescriptor();
                        CompositeDecoder composite = decoder.beginStructure(descriptor);
                        Lazy[] lazySerializers = LogEntry.serializers;
                        // Bit n of seen records that element n was decoded. For example, decoding
                        // time, level and message without source gives 1|2|8 = 11.
                        int seen = 0;
                        long time = 0L;
                        LogLevel level = null;
                        String source = null;
                        String message = null;
                        String details = null;
                        String version = null;
                        boolean decoding = true;
                        while (decoding) {
                                // -1 marks the end of the structure. Any index outside 0 to 5
                                // throws UnknownFieldException instead of being skipped.
                                int index = composite.decodeElementIndex(descriptor);
                                switch (index) {
                                        case -1:
                                                decoding = false;
                                                break;
                                        case 0:
                                                time = composite.decodeLongElement(descriptor, 0);
                                                seen |= 1;
                                                break;
                                        case 1:
                                                level = (LogLevel) composite.decodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), level);
                                                seen |= 2;
                                                break;
                                        case 2:
                                                source = composite.decodeStringElement(descriptor, 2);
                                                seen |= 4;
                                                break;
                                        case 3:
                                                message = composite.decodeStringElement(descriptor, 3);
                                                seen |= 8;
                                                break;
                                        case 4:
                                                details = composite.decodeStringElement(descriptor, 4);
                                                seen |= 16;
                                                break;
                                        case 5:
                                                version = composite.decodeStringElement(descriptor, 5);
                                                seen |= 32;
                                                break;
                                        default:
                                                throw new UnknownFieldException(index);
                                }
                        }
                        composite.endStructure(descriptor);
                        // Missing required fields are caught in the constructor, not here, so an
                        // incomplete structure is fully consumed before the failure.
                        return new LogEntry(seen, time, level, source, message, details, version);
                }

                public final void serialize(Encoder encoder, LogEntry logEntry) {
                        encoder.getClass();
                        logEntry.getClass();
                        SerialDescriptor descriptor = INSTANCE.getDescriptor();
                        CompositeEncoder composite = encoder.beginStructure(descriptor);
                        Lazy[] lazySerializers = LogEntry.serializers;
                        long time = logEntry.time;
                        String version = logEntry.version;
                        String details = logEntry.details;
                        composite.encodeLongElement(descriptor, 0, time);
                        composite.encodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), logEntry.level);
                        composite.encodeStringElement(descriptor, 2, logEntry.source);
                        composite.encodeStringElement(descriptor, 3, logEntry.message);
                        // Empty details are left out unless the encoder asks for default values;
                        // decoding then restores the same empty string.
                        if (composite.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(details, "")) {
                                composite.encodeStringElement(descriptor, 4, details);
                        }
                        // Version follows the same rule, which matches the constructor's
                        // empty-string default.
                        if (composite.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(version, "")) {
                                composite.encodeStringElement(descriptor, 5, version);
                        }
                        composite.endStructure(descriptor);
                }

                @Override
                public void serialize(Encoder encoder, Object o) {
                        serialize(encoder, (LogEntry) o);
                }
        }

        // The first four elements are required; details and version default to "".
        public LogEntry(int seen, long time, LogLevel level, String source, String message, String details, String version) {
                // 15 covers bits 0 to 3. With seen = 11 (source missing), 11 & 15 = 11, which is
                // not 15, so throwMissingFieldException reports the gap and throw null ends the
                // path.
                if (15 != (seen & 15)) {
                        PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
                        throw null;
                }
                this.time = time;
                this.level = level;
                this.source = source;
                this.message = message;
                // Bit 16 stands for details and bit 32 for version. A clear bit yields an empty
                // string, not the value passed in.
                if ((seen & 16) == 0) {
                        this.details = "";
                } else {
                        this.details = details;
                }
                if ((seen & 32) == 0) {
                        this.version = "";
                } else {
                        this.version = version;
                }
        }

        /**
         * Direct path used outside deserialization. The five arguments are stored as given, and
         * version is always set to the fixed build string written in this constructor.
         */
        public LogEntry(long time, LogLevel level, String source, String message, String details) {
                this.time = time;
                this.level = level;
                this.source = source;
                this.message = message;
                this.details = details;
                this.version = "0.1.6-1-ga8d7df9 (17)";
        }

        @Override
        public final boolean equals(Object obj) {
                if (this == obj) {
                        return true;
                }
                if (!(obj instanceof LogEntry)) {
                        return false;
                }
                LogEntry logEntry = (LogEntry) obj;
                // Every field is compared, version included, so two entries that differ only in
                // version are not equal.
                if (this.time != logEntry.time) {
                        return false;
                }
                if (this.level != logEntry.level) {
                        return false;
                }
                if (!Intrinsics.areEqual(this.source, logEntry.source)) {
                        return false;
                }
                if (!Intrinsics.areEqual(this.message, logEntry.message)) {
                        return false;
                }
                if (!Intrinsics.areEqual(this.details, logEntry.details)) {
                        return false;
                }
                if (!Intrinsics.areEqual(this.version, logEntry.version)) {
                        return false;
                }
                return true;
        }

        @Override
        public final int hashCode() {
                // Folds time and then level with factor 31, passes source, message and details
                // through StringHashCombiner, and adds the version hash last. Every field that equals
                // compares takes part.
                int levelHash = this.level.hashCode();
                int timeHash = Long.hashCode(this.time);
                int versionHash = this.version.hashCode();
                return StringHashCombiner.combine(StringHashCombiner.combine(StringHashCombiner.combine(((timeHash * 31) + levelHash) * 31, 31, this.source), 31, this.message), 31, this.details) + versionHash;
        }

        // Only the level element needs a lazily created serializer.
        static {
                LevelSerializerInit levelSerializerInit = new LevelSerializerInit((byte) 24);

                // Array positions line up with element indices, which is why the level Lazy sits
                // at index 1.
                serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, levelSerializerInit), null, null, null, null};
        }

        @Override
        public final String toString() {
                // Prints all six fields in declaration order, each as name=value.
                StringBuilder sb = new StringBuilder("LogEntry(time=");
                sb.append(this.time);
                sb.append(", level=");
                sb.append(this.level);
                sb.append(", source=");
                sb.append(this.source);
                sb.append(", message=");
                sb.append(this.message);
                sb.append(", details=");
                sb.append(this.details);
                sb.append(", version=").append(this.version).append(")");
                return sb.toString();
        }
}

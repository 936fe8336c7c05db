/*
 * Holds five optional timing values as nullable Longs, plus a speculative flag, and compares them
 * by value. Turn keeps one as its metrics. Turn's mask constructor and its serializer both use the
 * no-argument instance, with all timings null and speculative false, as the default. The nested
 * serializer writes only the elements that differ from that default and reads them back through a
 * bit mask. It has no required elements, so an empty input decodes to the default instance. copy
 * builds a changed instance, choosing fields by the same bit positions as the mask.
 */
package email.sshah.kalibabel.pipeline;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class TurnMetrics {
    /**
     * Each timing defaults to null. Null timings are omitted on encoding and restored as null on
     * decoding.
     */
    public final Long sttMs;
    public final Long firstTokenMs;
    public final Long translateMs;
    public final Long firstAudioMs;
    public final Long mouthToEarMs;
    public final boolean speculative;

    // Used by the deserializer: each set bit in seen marks a field that was read, unread fields get their defaults
    public TurnMetrics(
        int seen, Long sttMs, Long firstTokenMs,
        Long translateMs, Long firstAudioMs,
        Long mouthToEarMs, boolean speculative
    ) {
        // Example: seen = 0x21 keeps sttMs and speculative and sets the other four timings to
        // null. Unlike Turn there is no required bit, so seen = 0 yields the default instance.
        this.sttMs = (seen & 1) == 0 ? null : sttMs;
        this.firstTokenMs = (seen & 2) == 0 ? null : firstTokenMs;
        this.translateMs = (seen & 4) == 0 ? null : translateMs;
        this.firstAudioMs = (seen & 8) == 0 ? null : firstAudioMs;
        this.mouthToEarMs = (seen & 0x10) == 0 ? null : mouthToEarMs;
        this.speculative = (seen & 0x20) == 0 ? false : speculative;
    }

    /**
     * Stores each argument as given, and any timing may be null.
     */
    public TurnMetrics(
        Long sttMs, Long firstTokenMs,
        Long translateMs, Long firstAudioMs,
        Long mouthToEarMs, boolean speculative
    ) {
        this.sttMs = sttMs;
        this.firstTokenMs = firstTokenMs;
        this.translateMs = translateMs;
        this.firstAudioMs = firstAudioMs;
        this.mouthToEarMs = mouthToEarMs;
        this.speculative = speculative;
    }
    /**
     * Any instance with all timings null and speculative false equals this one. Turn's serializer
     * relies on that equality to decide whether to omit its metrics.
     */
    public TurnMetrics() {
        this(
            null, null, null,
            null, null, false
        );
    }

    // Each set bit in defaults keeps the value of metrics; a clear bit takes the argument
    public static TurnMetrics copy(
        TurnMetrics metrics,
        Long sttMs, Long firstTokenMs,
        Long translateMs, Long firstAudioMs,
        Long mouthToEarMs, boolean speculative, int defaults
    ) {
        // Example: defaults = 0x3F gives a copy equal to metrics. defaults = 0x1F keeps all five
        // timings and takes speculative from the argument.
        return new TurnMetrics(
            (defaults & 1) != 0 ? metrics.sttMs : sttMs,
            (defaults & 2) != 0 ? metrics.firstTokenMs : firstTokenMs,
            (defaults & 4) != 0 ? metrics.translateMs : translateMs,
            (defaults & 8) != 0 ? metrics.firstAudioMs : firstAudioMs,
            (defaults & 0x10) != 0 ? metrics.mouthToEarMs : mouthToEarMs,
            (defaults & 0x20) != 0 ? metrics.speculative : speculative
        );
    }

    /**
     * Compares all six fields. Intrinsics.areEqual compares the boxed Longs by value and treats
     * two nulls as equal, so separately boxed equal timings still match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TurnMetrics)) {
            return false;
        }
        TurnMetrics other = (TurnMetrics) o;
        return Intrinsics.areEqual(sttMs, other.sttMs)
            && Intrinsics.areEqual(firstTokenMs, other.firstTokenMs)
            && Intrinsics.areEqual(translateMs, other.translateMs)
            && Intrinsics.areEqual(firstAudioMs, other.firstAudioMs)
            && Intrinsics.areEqual(mouthToEarMs, other.mouthToEarMs)
            && speculative == other.speculative;
    }

    @Override
    public final int hashCode() {
        // Worked example: for the default instance each null adds 0, and 0 times 31 stays 0. The
        // result is therefore Boolean.hashCode(false), which is 1237.
        int result = (sttMs == null ? 0 : sttMs.hashCode()) * 31;
        result = (result + (firstTokenMs == null ? 0 : firstTokenMs.hashCode())) * 31;
        result = (result + (translateMs == null ? 0 : translateMs.hashCode())) * 31;
        result = (result + (firstAudioMs == null ? 0 : firstAudioMs.hashCode())) * 31;
        result = (result + (mouthToEarMs != null ? mouthToEarMs.hashCode() : 0)) * 31;
        return Boolean.hashCode(speculative) + result;
    }

    @Override
    public final String toString() {
        // Prints all six fields, with unset timings shown as null.
        return "TurnMetrics(sttMs=" + sttMs + ", firstTokenMs=" + firstTokenMs + ", translateMs=" + translateMs
            + ", firstAudioMs=" + firstAudioMs + ", mouthToEarMs=" + mouthToEarMs + ", speculative=" + speculative + ")";
    }

    @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;

        /**
         * This shared instance serves TurnMetricsCompanion and also encodes and decodes element 10
         * of Turn.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Lists six elements in field order, and these indices match the mask bits: sttMs is
            // 0x1 and speculative is 0x20.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                "email.sshah.kalibabel.pipeline.TurnMetrics", INSTANCE, 6
            );
            // Every element is optional, so no input is rejected for a missing field.
            generated.addElement("sttMs", true);
            generated.addElement("firstTokenMs", true);
            generated.addElement("translateMs", true);
            generated.addElement("firstAudioMs", true);
            generated.addElement("mouthToEarMs", true);
            generated.addElement("speculative", true);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes an element only when the format asks for defaults, or when the timing is non-null
         * or speculative is true. The default instance therefore encodes as an empty structure
         * unless defaults are requested.
         */
        public void serialize(Encoder encoder, TurnMetrics value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.sttMs != null) {
                output.encodeNullableSerializableElement(
                    descriptor, 0,
                    LongSerializer.INSTANCE, value.sttMs
                );
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.firstTokenMs != null) {
                output.encodeNullableSerializableElement(
                    descriptor, 1,
                    LongSerializer.INSTANCE, value.firstTokenMs
                );
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.translateMs != null) {
                output.encodeNullableSerializableElement(
                    descriptor, 2,
                    LongSerializer.INSTANCE, value.translateMs
                );
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.firstAudioMs != null) {
                output.encodeNullableSerializableElement(
                    descriptor, 3,
                    LongSerializer.INSTANCE, value.firstAudioMs
                );
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.mouthToEarMs != null) {
                output.encodeNullableSerializableElement(
                    descriptor, 4,
                    LongSerializer.INSTANCE, value.mouthToEarMs
                );
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.speculative) {
                output.encodeBooleanElement(descriptor, 5, value.speculative);
            }

            // Closes the structure, which matters when Turn writes this object nested as its
            // element 10.
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface to the typed method. A value that is not a TurnMetrics
            // raises ClassCastException.
            serialize(encoder, (TurnMetrics) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            // The five timings use nullable Long serializers and speculative uses the plain
            // Boolean serializer, in descriptor order.
            return new KSerializer[] {
                BuiltinSerializersKt.getNullable(
                    LongSerializer.INSTANCE
                ),
                BuiltinSerializersKt.getNullable(
                    LongSerializer.INSTANCE
                ),
                BuiltinSerializersKt.getNullable(
                    LongSerializer.INSTANCE
                ),
                BuiltinSerializersKt.getNullable(
                    LongSerializer.INSTANCE
                ),
                BuiltinSerializersKt.getNullable(
                    LongSerializer.INSTANCE
                ),
                BooleanSerializer.INSTANCE
            };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // TurnMetrics has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public TurnMetrics deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            boolean decoding = true;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Each bit records one element read. Bits left clear select the defaults in the mask
            // constructor.
            int bitMask = 0;
            Long sttMs = null;
            Long firstTokenMs = null;
            Long translateMs = null;
            Long firstAudioMs = null;
            Long mouthToEarMs = null;
            boolean speculative = false;
            while (decoding) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // The current value is passed in as the previous one, so a repeated
                        // element simply overwrites it.
                        sttMs = (Long) input.decodeNullableSerializableElement(
                            descriptor, 0,
                            LongSerializer.INSTANCE, sttMs
                        );
                        bitMask |= 1;
                        break;
                    case 1:
                        firstTokenMs = (Long) input.decodeNullableSerializableElement(
                            descriptor, 1,
                            LongSerializer.INSTANCE, firstTokenMs
                        );
                        bitMask |= 2;
                        break;
                    case 2:
                        translateMs = (Long) input.decodeNullableSerializableElement(
                            descriptor, 2,
                            LongSerializer.INSTANCE, translateMs
                        );
                        bitMask |= 4;
                        break;
                    case 3:
                        firstAudioMs = (Long) input.decodeNullableSerializableElement(
                            descriptor, 3,
                            LongSerializer.INSTANCE, firstAudioMs
                        );
                        bitMask |= 8;
                        break;
                    case 4:
                        mouthToEarMs = (Long) input.decodeNullableSerializableElement(
                            descriptor, 4,
                            LongSerializer.INSTANCE, mouthToEarMs
                        );
                        // 16 and 32 are the same bits as 0x10 and 0x20 in the mask constructor.
                        bitMask |= 16;
                        break;
                    case 5:
                        speculative = input.decodeBooleanElement(descriptor, 5);
                        bitMask |= 32;
                        break;
                    default:
                        // Any index outside 0 to 5 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // No element is required, so any mask, including 0, builds a valid instance.
            return new TurnMetrics(
                bitMask, sttMs, firstTokenMs, translateMs,
                firstAudioMs, mouthToEarMs, speculative
            );
        }
    }

    /**
     * Exposes serializer(), which returns the shared $serializer instance.
     */
    public static final TurnMetricsCompanion Companion = new TurnMetricsCompanion();
}

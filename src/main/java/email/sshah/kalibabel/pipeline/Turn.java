/*
 * Holds one turn as an immutable value: an id and a direction, optional source and target tags,
 * the original and translated text, a partial flag, a Stage, an optional error and note, a
 * TurnMetrics, a route and a creation time. copy builds a changed turn that always keeps id,
 * direction, route and createdAt. The nested serializer writes a turn through
 * kotlinx.serialization and leaves out optional fields that hold their default. It reads a turn
 * back by recording in a bit mask which elements arrived, and the mask constructor fills in
 * defaults for the rest. Element indices 0 to 12 tie together the descriptor, the mask bits, the
 * copy bits and the serializers array, so all of them must change in step.
 */
package email.sshah.kalibabel.pipeline;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlinx.serialization.KSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.BooleanHashCombiner;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.DefaultHolder;
import unnamed.Direction;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Stage;
import unnamed.StringHashCombiner;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class Turn {
    public final long id;
    public final Direction direction;
    public final String sourceTag;
    public final String targetTag;
    public final String original;
    public final boolean partial;
    public final String translation;
    public final Stage stage;
    public final String error;
    public final String note;
    public final TurnMetrics metrics;
    public final String route;
    public final long createdAt;

    // Used by the deserializer: each set bit in seen marks a field that was read, unread fields get their defaults
    public Turn(
        int seen, long id, Direction direction,
        String sourceTag, String targetTag,
        String original, boolean partial,
        String translation, Stage stage,
        String error, String note,
        TurnMetrics metrics, String route, long createdAt
    ) {
        // Bits 0x1 (id) and 0x2 (direction) are the two required elements, so both must be set.
        // Example: seen = 0x13 (id, direction and original read) passes this check. sourceTag and
        // targetTag then become null, stage becomes LISTENING, and createdAt takes the current
        // clock.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns. Throwing null then raises a
            // NullPointerException, so a Turn is never built without id and direction.
            throw null;
        }
        this.id = id;
        this.direction = direction;
        this.sourceTag = (seen & 4) == 0 ? null : sourceTag;
        this.targetTag = (seen & 8) == 0 ? null : targetTag;
        // A skipped original, translation or route becomes "" rather than null, which matches the
        // value serialize leaves out for these fields.
        this.original = (seen & 0x10) == 0 ? "" : original;
        this.partial = (seen & 0x20) == 0 ? false : partial;
        this.translation = (seen & 0x40) == 0 ? "" : translation;
        this.stage = (seen & 0x80) == 0 ? Stage.LISTENING : stage;
        this.error = (seen & 0x100) == 0 ? null : error;
        this.note = (seen & 0x200) == 0 ? null : note;
        // Each turn decoded without metrics gets its own fresh TurnMetrics, equal to the instance
        // serialize compares against.
        this.metrics = (seen & 0x400) == 0 ? new TurnMetrics() : metrics;
        this.route = (seen & 0x800) == 0 ? "" : route;
        // The fallback reads the clock at decode time, so a turn decoded without createdAt is
        // stamped with the moment it was read.
        this.createdAt = (seen & 0x1000) == 0 ? System.currentTimeMillis() : createdAt;
    }

    /**
     * Stores each argument as given, with no defaults and no null checks. hashCode later calls
     * methods on direction, stage and metrics, so callers must pass these three non-null.
     */
    public Turn(
        long id, Direction direction,
        String sourceTag, String targetTag,
        String original, boolean partial,
        String translation, Stage stage,
        String error, String note,
        TurnMetrics metrics, String route, long createdAt
    ) {
        this.id = id;
        this.direction = direction;
        this.sourceTag = sourceTag;
        this.targetTag = targetTag;
        this.original = original;
        this.partial = partial;
        this.translation = translation;
        this.stage = stage;
        this.error = error;
        this.note = note;
        this.metrics = metrics;
        this.route = route;
        this.createdAt = createdAt;
    }

    // Each set bit in defaults keeps the value of turn; id, direction, route and createdAt are always kept
    public static Turn copy(
        Turn turn,
        String sourceTag, String targetTag,
        String original, boolean partial,
        String translation, Stage stage,
        String error, String note,
        TurnMetrics metrics, int defaults
    ) {
        // Example: defaults = 0x7FC sets every bit from 0x4 to 0x400 and returns a turn equal to
        // turn. defaults = 0x77C clears only 0x80, so only the stage argument is taken. Bits 0x1,
        // 0x2, 0x800 and 0x1000 are never read here.
        return new Turn(
            turn.id, turn.direction,
            (defaults & 4) != 0 ? turn.sourceTag : sourceTag,
            (defaults & 8) != 0 ? turn.targetTag : targetTag,
            (defaults & 0x10) != 0 ? turn.original : original,
            (defaults & 0x20) != 0 ? turn.partial : partial,
            (defaults & 0x40) != 0 ? turn.translation : translation,
            (defaults & 0x80) != 0 ? turn.stage : stage,
            (defaults & 0x100) != 0 ? turn.error : error,
            (defaults & 0x200) != 0 ? turn.note : note,
            (defaults & 0x400) != 0 ? turn.metrics : metrics,
            turn.route, turn.createdAt
        );
    }

    /**
     * Gives true only for LISTENING, TRANSCRIBING, TRANSLATING and SPEAKING. Any other Stage gives
     * false, and so does a null stage, because these are reference comparisons that never
     * dereference it.
     */
    public final boolean isActive() {
        return stage == Stage.LISTENING || stage == Stage.TRANSCRIBING
            || stage == Stage.TRANSLATING || stage == Stage.SPEAKING;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Turn)) {
            return false;
        }
        // Every field takes part, createdAt included, so two turns that differ only in creation
        // time are unequal. Intrinsics.areEqual treats two nulls as equal and never calls equals
        // on a null.
        Turn other = (Turn) o;
        return id == other.id
            && direction == other.direction
            && Intrinsics.areEqual(sourceTag, other.sourceTag)
            && Intrinsics.areEqual(targetTag, other.targetTag)
            && Intrinsics.areEqual(original, other.original)
            && partial == other.partial
            && Intrinsics.areEqual(translation, other.translation)
            && stage == other.stage
            && Intrinsics.areEqual(error, other.error)
            && Intrinsics.areEqual(note, other.note)
            && Intrinsics.areEqual(metrics, other.metrics)
            && Intrinsics.areEqual(route, other.route)
            && createdAt == other.createdAt;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 between
        // steps. The nullable tags, error and note add 0 when null, while direction, stage and
        // metrics are called directly and must be non-null.
        int result = Long.hashCode(id) * 31;
        result = (direction.hashCode() + result) * 31;
        result = (result + (sourceTag == null ? 0 : sourceTag.hashCode())) * 31;
        result = StringHashCombiner.combine((result + (targetTag == null ? 0 : targetTag.hashCode())) * 31, 31, original);
        result = BooleanHashCombiner.combine(result, 31, partial);
        result = StringHashCombiner.combine(result, 31, translation);
        result = (stage.hashCode() + result) * 31;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        result = (result + (note != null ? note.hashCode() : 0)) * 31;
        result = StringHashCombiner.combine((metrics.hashCode() + result) * 31, 31, route);
        return Long.hashCode(createdAt) + result;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, including the full original and translation
        // text.
        return "Turn(id=" + id + ", direction=" + direction + ", sourceTag=" + sourceTag + ", targetTag=" + targetTag
            + ", original=" + original + ", partial=" + partial + ", translation=" + translation
            + ", stage=" + stage + ", error=" + error + ", note=" + note
            + ", metrics=" + metrics + ", route=" + route + ", createdAt=" + createdAt + ")";
    }

    @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * This single shared instance backs the mask constructor's missing-field check and
         * TurnCompanion.serializer().
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name. The count 13 must match the
            // number of elements added below.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                "email.sshah.kalibabel.pipeline.Turn", INSTANCE, 13
            );
            // false marks id and direction as required. Input lacking either fails in the mask
            // constructor.
            generated.addElement("id", false);
            generated.addElement("direction", false);
            // true marks the other eleven elements as optional. Each optional element has the
            // default that the mask constructor fills in and that serialize checks before leaving
            // it out.
            generated.addElement("sourceTag", true);
            generated.addElement("targetTag", true);
            generated.addElement("original", true);
            generated.addElement("partial", true);
            generated.addElement("translation", true);
            generated.addElement("stage", true);
            generated.addElement("error", true);
            generated.addElement("note", true);
            generated.addElement("metrics", true);
            generated.addElement("route", true);
            generated.addElement("createdAt", true);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the elements in index order. id and direction are always written. Each optional
         * element is written only when the format asks for defaults or the value differs from its
         * default, so a field holding its default is dropped and then restored on decode.
         */
        public void serialize(Encoder encoder, Turn value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeLongElement(descriptor, 0, value.id);
            // direction's serializer comes from the lazy slot serializers[1] and is created on
            // first use. With PUBLICATION mode, concurrent first calls may each run the
            // initializer, but all of them see the single published value.
            output.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.direction);
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.sourceTag != null) {
                output.encodeNullableSerializableElement(
                    descriptor, 2,
                    StringSerializer.INSTANCE, value.sourceTag
                );
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.targetTag != null) {
                output.encodeNullableSerializableElement(
                    descriptor, 3,
                    StringSerializer.INSTANCE, value.targetTag
                );
            }
            // original, translation and route are compared with "", so an empty string is omitted.
            if (output.shouldEncodeElementDefault(descriptor, 4)
                || !Intrinsics.areEqual(value.original, "")) {
                output.encodeStringElement(descriptor, 4, value.original);
            }
            // partial is written only when true, because false is its default.
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.partial) {
                output.encodeBooleanElement(descriptor, 5, value.partial);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6)
                || !Intrinsics.areEqual(value.translation, "")) {
                output.encodeStringElement(descriptor, 6, value.translation);
            }
            // A LISTENING stage is left out because the mask constructor restores it. The
            // serializer for this element comes from slot 7.
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.stage != Stage.LISTENING) {
                output.encodeSerializableElement(descriptor, 7, (KSerializer) serializers[7].getValue(), value.stage);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.error != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, value.error);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || value.note != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.note);
            }
            // Compares against a fresh TurnMetrics with all timings null and speculative false,
            // using TurnMetrics.equals, so metrics with nothing set are omitted.
            if (output.shouldEncodeElementDefault(descriptor, 10)
                || !Intrinsics.areEqual(value.metrics, new TurnMetrics())) {
                output.encodeSerializableElement(
                    descriptor, 10, TurnMetrics.$serializer.INSTANCE,
                    value.metrics
                );
            }
            if (output.shouldEncodeElementDefault(descriptor, 11)
                || !Intrinsics.areEqual(value.route, "")) {
                output.encodeStringElement(descriptor, 11, value.route);
            }
            // createdAt's default is the clock, so it is always written: a turn encoded in the
            // millisecond it was made keeps its time too.
            output.encodeLongElement(descriptor, 12, value.createdAt);

            // Closes the structure that beginStructure opened. A format may finish its output for
            // the turn only at this point.
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped serializer interface to the typed method. A value that is not a
            // Turn raises ClassCastException.
            serialize(encoder, (Turn) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Supplies one serializer per element, in index order. sourceTag, targetTag, error and
            // note get nullable wrappers. original, translation and route use the plain string
            // serializer because their defaults are "" rather than null.
            return new KSerializer[] {
                LongSerializer.INSTANCE, (KSerializer) serializers[1].getValue(),
                BuiltinSerializersKt.getNullable(
                    StringSerializer.INSTANCE
                ),
                BuiltinSerializersKt.getNullable(
                    StringSerializer.INSTANCE
                ),
                StringSerializer.INSTANCE, BooleanSerializer.INSTANCE,
                StringSerializer.INSTANCE, (KSerializer) serializers[7].getValue(),
                BuiltinSerializersKt.getNullable(
                    StringSerializer.INSTANCE
                ),
                BuiltinSerializersKt.getNullable(
                    StringSerializer.INSTANCE
                ),
                TurnMetrics.$serializer.INSTANCE, StringSerializer.INSTANCE,
                LongSerializer.INSTANCE
            };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Turn has no type parameters, so the array of type-parameter serializers is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Turn deserialize(Decoder decoder) {
            // Takes elements in whatever order the decoder yields them and builds the turn only
            // after the structure ends.
            SerialDescriptor descriptor = getDescriptor();
            boolean decoding = true;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // These starting values are placeholders. The mask constructor ignores any field whose
            // bit is still clear and puts that field's default in its place.
            long id = 0L;
            Direction direction = null;
            String sourceTag = null;
            String targetTag = null;
            String original = null;
            boolean partial = false;
            String translation = null;
            Stage stage = null;
            String error = null;
            String note = null;
            TurnMetrics metrics = null;
            String route = null;
            long createdAt = 0L;
            int bitMask = 0;
            while (decoding) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop. Indices 0 to 12 follow
                // the descriptor order.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        id = input.decodeLongElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        // The current value is passed in as the previous one. A repeated element
                        // overwrites it and sets the same bit again.
                        direction = (Direction) input.decodeSerializableElement(
                            descriptor, 1,
                            (KSerializer) serializers[1].getValue(), direction
                        );
                        bitMask |= 1 << 1;
                        break;
                    case 2:
                        sourceTag = (String) input.decodeNullableSerializableElement(
                            descriptor, 2,
                            StringSerializer.INSTANCE, sourceTag
                        );
                        bitMask |= 1 << 2;
                        break;
                    case 3:
                        targetTag = (String) input.decodeNullableSerializableElement(
                            descriptor, 3,
                            StringSerializer.INSTANCE, targetTag
                        );
                        bitMask |= 1 << 3;
                        break;
                    case 4:
                        original = input.decodeStringElement(descriptor, 4);
                        bitMask |= 1 << 4;
                        break;
                    case 5:
                        partial = input.decodeBooleanElement(descriptor, 5);
                        bitMask |= 1 << 5;
                        break;
                    case 6:
                        translation = input.decodeStringElement(descriptor, 6);
                        bitMask |= 1 << 6;
                        break;
                    case 7:
                        stage = (Stage) input.decodeSerializableElement(
                            descriptor, 7,
                            (KSerializer) serializers[7].getValue(), stage
                        );
                        bitMask |= 1 << 7;
                        break;
                    case 8:
                        error = (String) input.decodeNullableSerializableElement(
                            descriptor, 8,
                            StringSerializer.INSTANCE, error
                        );
                        bitMask |= 1 << 8;
                        break;
                    case 9:
                        note = (String) input.decodeNullableSerializableElement(
                            descriptor, 9,
                            StringSerializer.INSTANCE, note
                        );
                        bitMask |= 1 << 9;
                        break;
                    case 10:
                        metrics = (TurnMetrics) input.decodeSerializableElement(
                            descriptor, 10,
                            TurnMetrics.$serializer.INSTANCE, metrics
                        );
                        bitMask |= 1 << 10;
                        break;
                    case 11:
                        route = input.decodeStringElement(descriptor, 11);
                        bitMask |= 1 << 11;
                        break;
                    case 12:
                        createdAt = input.decodeLongElement(descriptor, 12);
                        bitMask |= 1 << 12;
                        break;
                    default:
                        // Any index outside 0 to 12 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // If the mask lacks bit 0x1 or 0x2, this constructor throws the missing-field
            // exception for the descriptor.
            return new Turn(
                bitMask, id, direction, sourceTag, targetTag, original, partial,
                translation, stage, error, note, metrics, route, createdAt
            );
        }
    }

    /**
     * Exposes serializer(), which returns the shared $serializer instance.
     */
    public static final TurnCompanion Companion = new TurnCompanion();

    // Lazily created serializers for the direction (1) and stage (7) elements
    public static final Lazy[] serializers = new Lazy[] {
        null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultHolder((byte) 21)),
        null, null, null, null, null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultHolder((byte) 22)),
        null, null, null, null, null
    };
}

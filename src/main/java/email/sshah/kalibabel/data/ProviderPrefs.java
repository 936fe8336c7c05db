/*
 * Immutable set of per-provider options: an optional base URL, a privacy flag and an optional
 * region, with a serializer in which every element is optional. Decoding records which elements
 * appeared in a seen mask, and the mask-taking constructor uses null, false and null for the rest.
 * Encoding leaves out exactly those default values unless the encoder asks for defaults, so stored
 * data stays minimal and decodes back to an equal object. copy$default builds a changed copy from
 * a keep-mask, and equals and hashCode cover all three fields.
 */
package email.sshah.kalibabel.data;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.BooleanHashCombiner;
import unnamed.StringFormatter;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class ProviderPrefs {
        public static final ProviderPrefsCompanion Companion = new ProviderPrefsCompanion();
        /**
         * May be null; null is also the value used when the element is absent from decoded input.
         */
        public final String baseUrl;
        public final boolean privacy;
        public final String region;

        @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
        public static final class $serializer implements GeneratedSerializer {
                public static final int $stable = 0;
                public static final $serializer INSTANCE = new $serializer();
                private static final SerialDescriptor descriptor;

                static {
                        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("example.appdev.kalibabel.data.ProviderPrefs", INSTANCE, 3);
                        // All three elements are optional, so an empty structure decodes to
                        // baseUrl null, privacy false and region null.
                        descriptorBuilder.addElement("baseUrl", true);
                        descriptorBuilder.addElement("privacy", true);
                        descriptorBuilder.addElement("region", true);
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
                        // Both strings are wrapped as nullable so that null values can be written
                        // and read. privacy uses the plain boolean serializer.
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
                        KSerializer nullable2 = BuiltinSerializersKt.getNullable(stringSerializer);
                        return new KSerializer[]{nullable, BooleanSerializer.INSTANCE, nullable2};
                }

                @Override
                public final ProviderPrefs deserialize(Decoder decoder) {
                        decoder.getClass();
                        SerialDescriptor descriptor = INSTANCE.getDescriptor();
                        CompositeDecoder composite = decoder.beginStructure(descriptor);
                        String baseUrl = null;
                        boolean decoding = true;
                        int seen = 0;
                        boolean privacy = false;
                        String region = null;
                        while (decoding) {
                                int index = composite.decodeElementIndex(descriptor);
                                // -1 ends the loop, and any index other than 0, 1 or 2 throws
                                // instead of being ignored.
                                if (index != -1) {
                                        if (index == 0) {
                                                baseUrl = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, baseUrl);
                                                seen |= 1;
                                        } else if (index == 1) {
                                                privacy = composite.decodeBooleanElement(descriptor, 1);
                                                seen |= 2;
                                        } else if (index == 2) {
                                                region = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, region);
                                                seen |= 4;
                                        } else {
                                                throw new UnknownFieldException(index);
                                        }
                                } else {
                                        decoding = false;
                                }
                        }
                        composite.endStructure(descriptor);
                        // The argument order is seen, baseUrl, region, privacy, which differs from
                        // the element order baseUrl, privacy, region.
                        return new ProviderPrefs(seen, baseUrl, region, privacy);
                }

                public final void serialize(Encoder encoder, ProviderPrefs providerPrefs) {
                        encoder.getClass();
                        providerPrefs.getClass();
                        SerialDescriptor descriptor = INSTANCE.getDescriptor();
                        CompositeEncoder composite = encoder.beginStructure(descriptor);
                        String baseUrl = providerPrefs.baseUrl;
                        boolean privacy = providerPrefs.privacy;
                        String region = providerPrefs.region;
                        // Each element is written only when it differs from its default or when
                        // defaults are requested. For example, baseUrl null, privacy true and a
                        // non-null region write only privacy and region.
                        if (composite.shouldEncodeElementDefault(descriptor, 0) || baseUrl != null) {
                                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, baseUrl);
                        }
                        if (composite.shouldEncodeElementDefault(descriptor, 1) || privacy) {
                                composite.encodeBooleanElement(descriptor, 1, privacy);
                        }
                        if (composite.shouldEncodeElementDefault(descriptor, 2) || region != null) {
                                composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, region);
                        }
                        composite.endStructure(descriptor);
                }

                @Override
                public void serialize(Encoder encoder, Object o) {
                        serialize(encoder, (ProviderPrefs) o);
                }
        }

        /**
         * Bits 1, 2 and 4 stand for baseUrl, privacy and region, and a clear bit replaces the
         * passed value with its default. For example, seen = 2 keeps only privacy and sets both
         * strings to null.
         */
        public ProviderPrefs(int seen, String baseUrl, String region, boolean privacy) {
                if ((seen & 1) == 0) {
                        this.baseUrl = null;
                } else {
                        this.baseUrl = baseUrl;
                }
                if ((seen & 2) == 0) {
                        this.privacy = false;
                } else {
                        this.privacy = privacy;
                }
                if ((seen & 4) == 0) {
                        this.region = null;
                } else {
                        this.region = region;
                }
        }

        // Each set bit of the mask keeps the corresponding value of the given instance.
        public static ProviderPrefs copy$default(ProviderPrefs providerPrefs, String baseUrl, boolean privacy, String region, int mask) {
                // For example, mask 5 (1|4) keeps baseUrl and region from providerPrefs and takes
                // privacy from the argument, while mask 0 uses all three arguments.
                if ((mask & 1) != 0) {
                        baseUrl = providerPrefs.baseUrl;
                }
                if ((mask & 2) != 0) {
                        privacy = providerPrefs.privacy;
                }
                if ((mask & 4) != 0) {
                        region = providerPrefs.region;
                }
                // The three-argument constructor takes region before privacy.
                return new ProviderPrefs(baseUrl, region, privacy);
        }

        @Override
        public final boolean equals(Object obj) {
                if (this == obj) {
                        return true;
                }
                if (!(obj instanceof ProviderPrefs)) {
                        return false;
                }
                ProviderPrefs providerPrefs = (ProviderPrefs) obj;
                if (!Intrinsics.areEqual(this.baseUrl, providerPrefs.baseUrl)) {
                        return false;
                }
                if (this.privacy != providerPrefs.privacy) {
                        return false;
                }
                if (!Intrinsics.areEqual(this.region, providerPrefs.region)) {
                        return false;
                }
                return true;
        }

        @Override
        public final int hashCode() {
                String baseUrl = this.baseUrl;
                // A null string contributes 0. privacy is folded in through BooleanHashCombiner,
                // and the region hash is added last.
                int hash = BooleanHashCombiner.combine((baseUrl == null ? 0 : baseUrl.hashCode()) * 31, 31, this.privacy);
                String region = this.region;
                return hash + (region != null ? region.hashCode() : 0);
        }

        /**
         * Plain constructor for callers; it stores the values exactly as given, nulls included.
         */
        public ProviderPrefs(String baseUrl, String region, boolean privacy) {
                this.baseUrl = baseUrl;
                this.privacy = privacy;
                this.region = region;
        }

        @Override
        public final String toString() {
                return StringFormatter.appendSuffix(new StringBuilder("ProviderPrefs(baseUrl=").append(this.baseUrl).append(", privacy=").append(this.privacy).append(", region="), this.region, ")");
        }
}

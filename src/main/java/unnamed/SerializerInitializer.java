/*
 * Builds, for a tag, the serializer of one AppSettings element. Tags 14 to 16 give the
 * ProviderType enum serializer, and 17 and 18 a map from strings to strings. Tag 19 gives a map
 * from strings to ProviderPrefs, and 20 to 22 give the ListenMode, MicSource and SpeechDetector
 * enum serializers.
 */
package unnamed;

import email.sshah.kalibabel.data.ProviderPrefs;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** The lazy child serializers of AppSettings, one tag per element slot (14 to 23). */
public final class SerializerInitializer implements Function0 {
    public final int tag;

    public SerializerInitializer(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 14:
            case 15:
            case 16:
                return EnumsKt.createSimpleEnumSerializer("unnamed.ProviderType", ProviderType.values());
            case 17:
            case 18:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 19:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, ProviderPrefs.$serializer.INSTANCE);
            case 20:
                return EnumsKt.createSimpleEnumSerializer("unnamed.ListenMode", ListenMode.values());
            case 21:
                return EnumsKt.createSimpleEnumSerializer("unnamed.MicSource", MicSource.values());
            case 22:
                return EnumsKt.createSimpleEnumSerializer("unnamed.SpeechDetector", SpeechDetector.values());
            // Every other tag, 23 included, falls through to the Formality enum serializer, so an
            // unlisted tag gets that serializer instead of failing.
            default:
                return EnumsKt.createSimpleEnumSerializer("unnamed.Formality", Formality.values());
        }
    }
}

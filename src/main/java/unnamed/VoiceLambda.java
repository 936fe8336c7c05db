package unnamed;

import email.sshah.kalibabel.data.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Settings transformers: tags 0 and 1 route a capability to a provider. As a click, tag 0 opens the
 * provider's key page through a link handler, and the two-argument form (tag 2) opens the voice
 * editor for language slot "A" or "B".
 */
public final class VoiceLambda implements Function1, Function0 {
    public final Object first;
    public final Object second;
    public final byte tag;

    public VoiceLambda(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    public VoiceLambda(String slot, androidx.compose.runtime.MutableState selection) {
        this(slot, selection, (byte) 2);
    }

    @Override
    public final Object invoke() {
        if (tag == 0) {
            ((LinkHandler) first).openUri((String) second);
        } else {
            ((androidx.compose.runtime.MutableState) second).setValue(new VoiceState((String) first));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        switch (tag) {
            // Tag 0 comes from a provider page's "Use for" switch, tag 1 from the provider picker.
            case 0:
            case 1: {
                AppSettings settings = (AppSettings) value;
                Capability capability = (Capability) first;
                ProviderType provider = (ProviderType) second;
                // Each copy mask keeps every field but the capability's provider (4, 8, 16).
                int keep = 0x1FFFFFFF & ~(capability == Capability.STT ? 4 : capability == Capability.TRANSLATION ? 8 : 16);
                return AppSettings.copy(settings, null, null, provider, provider, provider, null, null, null, null, 0, false, null,
                        null, false, false, null, 0, null, null, false, false, false, 0.0F, false, false, false, false, false,
                        false, keep);
            }
            default:
                Logger2.unreachable();
                return null;
        }
    }
}

package unnamed;

import email.sshah.kalibabel.data.AppSettings;
import email.sshah.kalibabel.data.ProviderPrefs;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/** Settings transformers: tag 9 stores a picked voice under its key, tag 21 rewrites one provider's prefs; 20 and 27 take input (see onInput). */
public final class StringLambda implements Function1 {
    public final Object first;
    public final Object second;
    public final byte tag;

    public StringLambda(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        if (tag == 20 || tag == 27) {
            return onInput(value);
        }
        AppSettings settings = (AppSettings) value;
        switch (tag) {
            case 9: {
                Pair voice = new Pair((String) first, ((VoiceOption) second).id);
                // Mask 536870847 keeps every field but voices.
                return AppSettings.copy(settings, null, null, null, null, null, null, MapsKt.plus(settings.voices, voice), null, null,
                        0, false, null, null, false, false, null, 0, null, null, false, false, false, 0.0F, false, false, false,
                        false, false, false, 536870847);
            }
            case 21: {
                ProviderType type = (ProviderType) first;
                ProviderPrefs prefs = (ProviderPrefs) ((Function1) second).invoke(settings.providerPrefs(type));
                // Prefs are keyed by the provider's name(); mask 536870783 keeps every field but providers.
                return AppSettings.copy(settings, null, null, null, null, null, null, null,
                        MapsKt.plus(settings.providers, new Pair(type.name(), prefs)), null, 0, false, null, null, false, false,
                        null, 0, null, null, false, false, false, 0.0F, false, false, false, false, false, false, 536870783);
            }
            default:
                Logger2.unreachable();
                return null;
        }
    }

    /** 20: the provider page's privacy switch, saved in the provider's prefs; 27: a text field's edit, kept locally and handed on. */
    private Object onInput(Object value) {
        if (tag == 20) {
            ScreenModel model = (ScreenModel) first;
            model.settingsStore.update(new StringLambda(second, new RegionCallback(value, (byte) 9), (byte) 21));
        } else {
            ((androidx.compose.runtime.MutableState) second).setValue(value);
            ((Function1) first).invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.State;

import email.sshah.kalibabel.data.AppSettings;

/** The settings list's summaries of the Listening, Translation and Voice rows. */
public final class CapabilitySummaries {
    private CapabilitySummaries() {
    }

    /** "provider · model · note"; a blank model and a null note are left out. */
    public static String describe(ScreenModel model, AppSettings settings, Capability capability, String note) {
        ProviderType type = settings.providerFor(capability);
        StringBuilder text = new StringBuilder(ProviderRegistry.getProvider(type).displayName);
        String chosen = ProviderRegistry.modelName(settings, type, capability);
        if (!chosen.trim().isEmpty()) {
            text.append(" · ").append(chosen);
        }
        if (note != null) {
            text.append(" · ").append(note);
        }
        return text.toString();
    }

    /** True when the capability's provider needs an API key and none is saved; keyCount is read so a key change redraws. */
    public static boolean isFlagged(ProviderInfo keys, State settings, State keyCount, Capability capability) {
        keyCount.getValue();
        ProviderType type = ((AppSettings) settings.getValue()).providerFor(capability);
        return ProviderRegistry.getProvider(type).requiresKey && !keys.hasKey(type);
    }
}

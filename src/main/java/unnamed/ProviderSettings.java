package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One entry of the provider catalogue. The last argument is the default-argument mask of the
 * catalogue's calls: bit 5 is set where the key requirement keeps its default (a key is needed).
 */
public final class ProviderSettings {
    public final ProviderType type;
    public final String displayName;
    public final String description;
    public final Set capabilities;
    public final String defaultBaseUrl;
    public final String keyConsoleUrl;
    public final Map defaultModels;
    public final Map models;
    public final PrivacyNotice privacyNotice;
    public final List regions;
    public final boolean requiresKey;
    /** Every speech provider lists voices to pick from. */
    public final boolean hasVoices;

    public ProviderSettings(ProviderType type, String displayName, String description, Set capabilities,
            String defaultBaseUrl, String keyConsoleUrl, Map defaultModels, Map models,
            PrivacyNotice privacyNotice, List regions, int defaults) {
        this.type = type;
        this.displayName = displayName;
        this.description = description;
        this.capabilities = capabilities;
        this.defaultBaseUrl = defaultBaseUrl;
        this.keyConsoleUrl = keyConsoleUrl;
        this.defaultModels = defaultModels;
        this.models = models;
        this.privacyNotice = privacyNotice;
        this.regions = regions == null ? java.util.Collections.emptyList() : regions;
        this.requiresKey = (defaults & 32) != 0;
        this.hasVoices = capabilities.contains(Capability.TTS);
    }
}

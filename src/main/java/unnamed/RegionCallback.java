package unnamed;

import email.sshah.kalibabel.data.ProviderPrefs;

import kotlin.jvm.functions.Function1;

/** ProviderPrefs transformers: tag 8 sets the region (a Region), tag 9 the privacy option (a Boolean). */
public final class RegionCallback implements Function1 {
    public final Object value;
    public final byte tag;

    public RegionCallback(Object value, byte tag) {
        this.value = value;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object prefs) {
        if (tag == 8) {
            // Mask 3 keeps the base URL and privacy.
            return ProviderPrefs.copy$default((ProviderPrefs) prefs, null, false, ((Region) value).code, 3);
        }
        // Mask 5 keeps the base URL and region.
        return ProviderPrefs.copy$default((ProviderPrefs) prefs, null, (Boolean) value, null, 5);
    }
}

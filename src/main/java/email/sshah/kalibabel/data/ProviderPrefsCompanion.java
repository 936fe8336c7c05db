/*
 * Gives access to the singleton serializer that reads and writes ProviderPrefs.
 */
package email.sshah.kalibabel.data;

import kotlinx.serialization.KSerializer;

public final class ProviderPrefsCompanion {
        public final KSerializer serializer() {
                return ProviderPrefs.$serializer.INSTANCE;
        }
}

/*
 * Builds preference keys of the form provider name, slash, capability or setting name, so keys for
 * different providers never share a prefix; serializer() returns the AppSettings serializer.
 */
package email.sshah.kalibabel.data;

import kotlinx.serialization.KSerializer;

import unnamed.Capability;
import unnamed.ProviderType;

public final class SettingKeys {
        public static String settingKey(ProviderType providerType, Capability capability) {
                providerType.getClass();

                return providerType.name() + "/" + capability.name();
        }

        /**
         * Same shape as settingKey but with a free-form name; the getClass() calls reject null
         * arguments.
         */
        public static String settingKeyByName(ProviderType providerType, String str) {
                providerType.getClass();

                str.getClass();

                return providerType.name() + "/" + str;
        }

        public final KSerializer serializer() {
                return AppSettings.$serializer.INSTANCE;
        }
}

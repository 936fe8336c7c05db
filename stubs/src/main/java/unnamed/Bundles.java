// Stand-in for androidx.savedstate's SavedStateReader.getSavedState: a nested bundle that must be there.
package unnamed;

import android.os.Bundle;

public final class Bundles {
    private Bundles() {}

    public static Bundle requireBundle(String key, Bundle bundle) {
        Bundle value = bundle.getBundle(key);
        if (value == null) {
            throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'");
        }
        return value;
    }
}

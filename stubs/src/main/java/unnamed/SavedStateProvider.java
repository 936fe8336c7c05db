// Stand-in for androidx.savedstate's SavedStateProvider, under the shrunk name of its save call.
package unnamed;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle a();
}

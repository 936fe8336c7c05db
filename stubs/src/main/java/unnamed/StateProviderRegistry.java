// Stand-in for androidx.savedstate's SavedStateRegistryImpl (not served here): the state its registry facade reads and sets.
package unnamed;

import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StateProviderRegistry {
    public final Object lock = new Object();
    public final Map providers = new LinkedHashMap();
    public LifecycleHost owner;
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public boolean canRecreate;

    public abstract void attach();
}

// Stand-in for androidx.savedstate's Recreator.SavedStateProvider: the class names to recreate.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RecreationRegistry {
    public final Set<String> classNames = new LinkedHashSet<>();

    public RecreationRegistry(Object registry) {
    }
}

package unnamed;

import java.io.Closeable;
import java.util.HashMap;

/**
 * Closeable base type with a map shared by all implementations.
 */
public abstract class ResourceRegistry implements Closeable {
    /**
     * Static, so a single map is shared by every subclass and instance. HashMap needs external
     * locking for concurrent use.
     */
    public static final HashMap REGISTRY = new HashMap<>();
}

package unnamed;

public abstract class LookupUtil {
    /**
     * Returns what stateOwner.f.g gives for the key, null included; stateOwner must not be null.
     */
    public static final Object lookupValue(o02 stateOwner, z02 stateKey) {
        return stateOwner.f.g(stateKey);
    }
}

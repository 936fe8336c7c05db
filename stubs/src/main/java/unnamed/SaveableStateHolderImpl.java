// Stand-in for Compose runtime-saveable's SaveableStateHolderImpl: the registries per key and the states saved for keys not shown.
package unnamed;

import java.util.Map;

public class SaveableStateHolderImpl {
    public KeyedMap registries;
    public Map savedStates;
}

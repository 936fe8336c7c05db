// Stand-in for kotlinx-serialization's EMPTY_SERIALIZER_ARRAY under its shrunk name.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class EmptyTypeParams {
    public static final KSerializer[] EMPTY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private EmptyTypeParams() {}
}

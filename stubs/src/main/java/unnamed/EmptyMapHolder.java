// Stand-in for kotlin-stdlib's EmptyMap object under its shrunk name: hands on to emptyMap().
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMapHolder {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMapHolder() {}
}

package unnamed;

import java.util.Map;
import kotlinx.serialization.json.JsonElementKt;

/** Helpers that R8 outlined from the request builders. */
public final class SharedHelpers {
    private SharedHelpers() {}

    /** Puts a JSON string under key. */
    public static Object putString(String value, Map map, String key) {
        return map.put(key, JsonElementKt.JsonPrimitive(value));
    }
}

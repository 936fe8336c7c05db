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

    /** Restores the canvas saved for a clipped draw and the draw size taken before it. */
    public static void restoreCanvas(DrawContextImpl drawContext, long previousSize) {
        drawContext.canvas().restore();
        drawContext.setSize(previousSize);
    }

    /** A model id without its vendor prefix: "openai/gpt-5" gives "gpt-5". */
    public static String modelBaseName(String model) {
        return model.substring(model.lastIndexOf('/') + 1);
    }
}

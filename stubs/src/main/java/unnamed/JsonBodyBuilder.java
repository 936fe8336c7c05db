// Stand-in for kotlinx-serialization's JsonObjectBuilder, whose put takes the value before the key here.
package unnamed;

import java.util.LinkedHashMap;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class JsonBodyBuilder {
    private final LinkedHashMap<String, JsonElement> content = new LinkedHashMap<>();

    /**
     * The tag byte is ignored here, so every builder behaves the same whatever tag it is given.
     */
    public JsonBodyBuilder(byte tag) {}

    public JsonElement put(JsonElement value, String key) {
        return content.put(key, value);
    }

    public JsonObject build() {
        return new JsonObject(content);
    }

    public static JsonElement putBoolean(JsonBodyBuilder builder, String key, Boolean value) {
        return builder.put(JsonElementKt.JsonPrimitive(value), key);
    }
}

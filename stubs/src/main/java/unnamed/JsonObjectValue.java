// Stand-in for the JSON tree that ML Kit's bundled JSON reader returns: hands on to kotlinx-serialization's JSON elements.
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonObjectValue {
    private final JsonElement element;

    JsonObjectValue(JsonElement element) {
        this.element = element;
    }

    public JsonObjectValue asObject() {
        if (!(element instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + element);
        }
        return this;
    }

    public JsonObjectValue get(String key) {
        JsonElement value = ((JsonObject) asObject().element).get(key);
        return value == null ? null : new JsonObjectValue(value);
    }

    public String asString() {
        // kotlinx-serialization's JsonNull is a JsonPrimitive whose content is "null", so without
        // the second check a JSON null would come back as that text instead of throwing.
        if (!(element instanceof JsonPrimitive) || element instanceof JsonNull) {
            throw new IllegalStateException("Not a JSON primitive: " + element);
        }
        return ((JsonPrimitive) element).getContent();
    }
}

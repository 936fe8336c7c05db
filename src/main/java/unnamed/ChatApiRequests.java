/*
 * Builds JSON bodies for chat-style requests and posts a JsonObject body over OkHttp.
 * postChatRequest sets the URL, headers and a POST JSON body, runs the request through
 * HttpClientHelper.execute and HttpClientHelper.lines, and wraps the result in a ResponseTransform
 * tagged with the provider name. buildChatRequestBody carries the system prompt as a top-level
 * "system" field with one user message, while buildMessages puts the prompt and the text into a
 * system message and a user message. parseModelList accepts a model listing in several shapes and
 * turns it into pairs of an id and the raw entry object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class ChatApiRequests {

    /**
     * Headers are added before the method and body are set, and the request is built only after
     * all three are in place. The ProducerWrapper returned is of kind 2, around the
     * ResponseTransform of kind 0.
     */
    public static final ProducerWrapper postChatRequest(final OkHttpClient httpClient, final String providerName, final String url, final Map<String, String> headers, final JsonObject body) {
        // Throws NullPointerException at once for a null providerName, before any request is built.
        providerName.getClass();
        Request.Builder httpRequest = new Request.Builder();
        httpRequest.url(url);
        HttpClientHelper.addHeaders(httpRequest, headers);
        httpRequest.method("POST", HttpClientHelper.jsonBody(body));
        // The request is run under providerName, and the response is then wrapped in a
        // ResponseTransform that also receives providerName.
        ProducerWrapper response = HttpClientHelper.lines(HttpClientHelper.execute(httpClient, httpRequest.build(), providerName));
        ResponseTransform transform = new ResponseTransform(response, null, providerName, (byte) 0);
        return new ProducerWrapper(transform, (byte) 2);
    }

    /**
     * Keys are put in the order model, max_tokens, stream, system, the optional temperature, then
     * messages. max_tokens is fixed at 2048 and stream is always true. Because the prompt goes in
     * the top-level "system" field, messages holds a single user entry. Example: withTemperature
     * false leaves the temperature key out entirely rather than writing a null.
     */
    public static final JsonObject buildChatRequestBody(final TranslationRequest request, final boolean withTemperature) {
        JsonBodyBuilder jsonObjectBuilder = new JsonBodyBuilder((byte) 1);
        jsonObjectBuilder.put(JsonElementKt.JsonPrimitive(request.model), "model");
        jsonObjectBuilder.put(JsonElementKt.JsonPrimitive((Number) 2048), "max_tokens");
        JsonBodyBuilder.putBoolean(jsonObjectBuilder, "stream", true);
        jsonObjectBuilder.put(JsonElementKt.JsonPrimitive(request.prompt), "system");
        if (withTemperature) {
            jsonObjectBuilder.put(JsonElementKt.JsonPrimitive((Number) 0.2), "temperature");
        }
        List<JsonElement> elements = new ArrayList<>();
        {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            SharedHelpers.putString("user", map, "role");
            SharedHelpers.putString(request.text, map, "content");
            elements.add(new JsonObject(map));
        }
        jsonObjectBuilder.put(new JsonArray(elements), "messages");
        return jsonObjectBuilder.build();
    }

    /**
     * Returns a two-element array, with the system message carrying request.prompt first and the
     * user message carrying request.text second. Unlike buildChatRequestBody, the prompt travels
     * inside the array here.
     */
    public static final JsonArray buildMessages(final TranslationRequest request) {
        List<JsonElement> elements = new ArrayList<>();
        {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            SharedHelpers.putString("system", map, "role");
            SharedHelpers.putString(request.prompt, map, "content");
            elements.add(new JsonObject(map));
        }
        {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            SharedHelpers.putString("user", map, "role");
            SharedHelpers.putString(request.text, map, "content");
            elements.add(new JsonObject(map));
        }
        return new JsonArray(elements);
    }

    /**
     * Accepts a bare array, or an object whose "data" array is used, falling back to its "models"
     * array. Any other root, including an object with neither array, gives an empty list rather
     * than an error. A null root throws NullPointerException at once.
     */
    public static final ArrayList<Pair<String, JsonObject>> parseModelList(final JsonElement root) {
        root.getClass();
        List models;
        if (root instanceof JsonArray)
            models = (JsonArray) root;
        else {
            if (root instanceof JsonObject) {
                JsonObject obj = (JsonObject) root;
                JsonElement dataElement = obj.get("data");
                JsonArray dataArr = dataElement instanceof JsonArray ? (JsonArray) dataElement : null;
                // A "data" key holding something other than an array counts as absent, so "models"
                // is tried next.
                if (dataArr == null) {
                    JsonElement modelsElement = obj.get("models");
                    JsonArray modelsArr = modelsElement instanceof JsonArray ? (JsonArray) modelsElement : null;
                    dataArr = modelsArr != null ? modelsArr : new JsonArray(CollectionsKt.emptyList());
                }
                models = dataArr;
            } else {
                models = new JsonArray(CollectionsKt.emptyList());
            }
        }

        List<JsonElement> modelsList = models;
        ArrayList<Pair<String, JsonObject>> result = new ArrayList<>();
        // An entry is dropped silently when it is not an object, or when JsonParser.stringOrNull
        // gives null for all of id, name and model. Surviving entries keep their input order.
        for (JsonElement elem : modelsList) {
            JsonObject objElem = elem instanceof JsonObject ? (JsonObject) elem : null;
            Pair<String, JsonObject> model = null;
            if (objElem != null) {
                // The first of "id", "name" and "model" that is present identifies the entry.
                String finalId = JsonParser.stringOrNull(objElem, "id");
                if (finalId == null) {
                    finalId = JsonParser.stringOrNull(objElem, "name");
                }
                if (finalId == null) {
                    finalId = JsonParser.stringOrNull(objElem, "model");
                }
                if (finalId != null) {
                    model = new Pair<>(finalId, objElem);
                }
            }
            if (model != null) {
                result.add(model);
            }
        }
        return result;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ChatApiRequests {

    public static final ProducerWrapper postChatRequest(final ApiClient httpClient, final String baseUrl, final String path, final Map<String, String> headers, final JsonObjectNode body) {
        // Throws NullPointerException at once for a null baseUrl, before any request is built.
        baseUrl.getClass();
        BodyBuilder httpRequest = new BodyBuilder((byte) 3);
        httpRequest.path(path);
        HttpClientHelper.applyHeaders(httpRequest, headers);
        httpRequest.method("POST", HttpClientHelper.toRequestBody(body));
        // The request is built against baseUrl and run, and the response is then wrapped in a
        // ResponseTransform that also receives baseUrl.
        ProducerWrapper response = HttpClientHelper.execute(HttpClientHelper.buildRequest(httpClient, new ApiConfig(httpRequest), baseUrl));
        ResponseTransform transform = new ResponseTransform(response, null, baseUrl, (byte) 0);
        return new ProducerWrapper(transform, (byte) 2);
    }

    /**
     * Body order: model, max_tokens fixed at 2048, stream true, system, optional temperature, then
     * messages.
     */
    public static final JsonObjectNode buildChatRequestBody(final ChatRequest request, final boolean withTemperature) {
        JsonBuilder jsonObjectBuilder = new JsonBuilder((byte) 1);
        jsonObjectBuilder.put(JsonPrimitives.ofString(request.model), "model");
        jsonObjectBuilder.put(JsonPrimitives.ofNumber(2048), "max_tokens");
        JsonHelpers.put(jsonObjectBuilder, "stream", true);
        jsonObjectBuilder.put(JsonPrimitives.ofString(request.systemPrompt), "system");
        // When withTemperature is false the key is left out entirely, not sent as null.
        if (withTemperature) {
            jsonObjectBuilder.put(JsonPrimitives.ofNumber(0.2), "temperature");
        }
        // messages holds only the user turn; the system prompt goes in the top-level system field,
        // unlike buildMessages.
        List<JsonNode> elements = new ArrayList<>();
        {
            Map<String, JsonNode> map = new LinkedHashMap<>();
            StringFormatter.formatEntry("user", map, "role");
            StringFormatter.formatEntry(request.prompt, map, "content");
            elements.add(new JsonObjectNode(map));
        }
        jsonObjectBuilder.put(new JsonArrayNode(elements), "messages");
        return jsonObjectBuilder.build();
    }

    /**
     * Puts the system turn first, then the user turn; LinkedHashMap keeps role ahead of content in
     * each entry.
     */
    public static final JsonArrayNode buildMessages(final ChatRequest request) {
        List<JsonNode> elements = new ArrayList<>();
        {
            Map<String, JsonNode> map = new LinkedHashMap<>();
            StringFormatter.formatEntry("system", map, "role");
            StringFormatter.formatEntry(request.systemPrompt, map, "content");
            elements.add(new JsonObjectNode(map));
        }
        {
            Map<String, JsonNode> map = new LinkedHashMap<>();
            StringFormatter.formatEntry("user", map, "role");
            StringFormatter.formatEntry(request.prompt, map, "content");
            elements.add(new JsonObjectNode(map));
        }
        return new JsonArrayNode(elements);
    }

    /**
     * Accepts a bare array, or an object holding a data array and then a models array; anything
     * else gives an empty list.
     */
    public static final ArrayList parseModelList(final JsonNode root) {
        root.getClass();
        List models;
        if (root instanceof JsonArrayNode)
            models = ((JsonArrayNode) root).items;
        else {
            if (root instanceof JsonObjectNode) {
                JsonObjectNode obj = (JsonObjectNode) root;
                JsonNode dataElement = obj.get("data");
                JsonArrayNode dataArr = dataElement instanceof JsonArrayNode ? (JsonArrayNode) dataElement : null;
                if (dataArr == null) {
                    JsonNode modelsElement = obj.get("models");
                    JsonArrayNode modelsArr = modelsElement instanceof JsonArrayNode ? (JsonArrayNode) modelsElement : null;
                    dataArr = modelsArr != null ? modelsArr : new JsonArrayNode(EmptyCollections.EMPTY_LIST);
                }
                models = dataArr.items;
            } else {
                models = new JsonArrayNode(EmptyCollections.EMPTY_LIST).items;
            }
        }

        List<JsonNode> modelsList = models;
        ArrayList<LanguagePair> result = new ArrayList<>();
        // Non-object entries, and objects with no id, name or model, are dropped; the result keeps
        // input order.
        for (JsonNode elem : modelsList) {
            JsonObjectNode objElem = elem instanceof JsonObjectNode ? (JsonObjectNode) elem : null;
            LanguagePair model = null;
            if (objElem != null) {
                // The first of "id", "name" and "model" that is present identifies the entry.
                String finalId = JsonFields.getString(objElem, "id");
                if (finalId == null) {
                    finalId = JsonFields.getString(objElem, "name");
                }
                if (finalId == null) {
                    finalId = JsonFields.getString(objElem, "model");
                }
                if (finalId != null) {
                    model = new LanguagePair(finalId, objElem);
                }
            }
            if (model != null) {
                result.add(model);
            }
        }
        return result;
    }
}

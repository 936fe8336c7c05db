/*
 * Builds HTTP requests for a text-to-speech service from a SpeechRequest, using the VoiceProvider
 * for the URL, auth headers and HTTP client. synthesize sends one POST with a JSON body and wraps
 * the streamed response bytes. stream puts its options in the query string and returns a flow run
 * on the IO dispatcher around StreamInputTask, which receives the built request, the text channel
 * and the event callback. Both methods fall back to the same default voice and model when those
 * are blank.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import okhttp3.Request;

public final class TtsRequestBuilder implements ModelService, SpeechStreamer {

    public final VoiceProvider provider;

    @Override
    public final Object synthesize(SpeechRequest request, Continuation continuation) {
        String voiceId = request.voice;
        // A null or blank voice falls back to the fixed default voice id.
        if ((voiceId == null || StringsKt.isBlank(voiceId) ? null : voiceId) == null) {
            voiceId = "JBFqnCBsd6RMkjVDRZzb";
        }
        String model = request.model;
        String modelId;
        if (!StringsKt.isBlank(model)) {
            modelId = model;
        } else {
            modelId = "eleven_flash_v2_5";
        }
        // LinkedHashMap keeps insertion order, so the JSON keys come out as text, model_id,
        // optional language_code, optional previous_text, then voice_settings.
        LinkedHashMap fields = new LinkedHashMap();
        StringFormatter.putPrimitive(request.transcript, fields, "text");
        StringFormatter.putPrimitive(modelId, fields, "model_id");
        // language_code is added only for models that VoiceProvider.isSupportedModel accepts.
        if (VoiceProvider.isSupportedModel(modelId)) {
            fields.put("language_code", JsonElementKt.JsonPrimitive(request.language.tag));
        }
        String previous = request.previous;
        String contextText = null;
        if (previous != null) {
            // The previous text is sent only when it is non-blank and the model id does not
            // contain "v3"; the check is case-sensitive because ignoreCase is false.
            if (!StringsKt.isBlank(previous) && !StringsKt.contains(modelId, "v3", false)) {
                contextText = previous;
            }
            if (contextText != null) {
                // keep at most the last 300 characters
                int length = contextText.length();
                // For example, a 1000-character context is cut with substring(700), while a
                // 120-character context uses substring(0) and is sent whole.
                fields.put("previous_text", JsonElementKt.JsonPrimitive(contextText.substring(length - Math.min(300, length))));
            }
        }
        Map voiceSettings = new LinkedHashMap();
        voiceSettings.put("stability", JsonElementKt.JsonPrimitive(Double.valueOf(0.5d)));
        voiceSettings.put("similarity_boost", JsonElementKt.JsonPrimitive(Double.valueOf(0.75d)));
        // Speed is clamped to the range 0.7 to 1.2, so 1.5 becomes 1.2 and 0.5 becomes 0.7.
        double speed = RangesKt.coerceIn(request.speed, 0.7f, 1.2f);
        voiceSettings.put("speed", JsonElementKt.JsonPrimitive(Double.valueOf(speed)));
        fields.put("voice_settings", new JsonObject(voiceSettings));
        JsonObject body = new JsonObject(fields);
        Request.Builder requestBuilder = new Request.Builder();
        String path = StringFormatter.format("v1/text-to-speech/", voiceId, "/stream");
        // Audio is requested as pcm_24000 in the query string, not in the body.
        Pair[] query = {new Pair("output_format", "pcm_24000")};
        VoiceProvider voiceProvider = this.provider;
        requestBuilder.url(voiceProvider.buildUrl(path, query));
        HttpClientHelper.addHeaders(requestBuilder, voiceProvider.authHeaders());
        requestBuilder.method("POST", HttpClientHelper.jsonBody(body));
        Request httpRequest = requestBuilder.build();
        // The response bytes are downloaded with the provider's client and name, then wrapped as a
        // RawStream event.
        return new TtsEvent.RawStream(SpeechStreamerKt.downloadBytes(voiceProvider.config.client, httpRequest, voiceProvider.providerName()));
    }

    public final TtsEvent stream(SpeechRequest request, ReceiveChannel<String> textChannel, Function1<? super String, Unit> onEvent) {
        String voiceId = request.voice;
        if ((voiceId == null || StringsKt.isBlank(voiceId) ? null : voiceId) == null) {
            voiceId = "JBFqnCBsd6RMkjVDRZzb";
        }
        String modelId = request.model;
        // Unlike synthesize, every option here travels as a query parameter. No body, previous
        // text or voice settings are sent, and no method is set, so OkHttp's default GET is used.
        if (StringsKt.isBlank(modelId)) {
            modelId = "eleven_flash_v2_5";
        }
        List list = new ArrayList();
        list.add(new Pair("model_id", modelId));
        list.add(new Pair("output_format", "pcm_24000"));
        // The query asks for a 60-second inactivity timeout and synchronized alignment data.
        list.add(new Pair("inactivity_timeout", "60"));
        list.add(new Pair("sync_alignment", "true"));
        if (VoiceProvider.isSupportedModel(modelId)) {
            list.add(new Pair("language_code", request.language.tag));
        }
        List params = CollectionsKt.toList(list);
        Request.Builder requestBuilder = new Request.Builder();
        String path = StringFormatter.format("v1/text-to-speech/", voiceId, "/stream-input");
        Pair[] query = (Pair[]) params.toArray(new Pair[0]);
        // buildUrl receives a separate copy of the parameter array.
        Pair[] queryCopy = Arrays.copyOf(query, query.length);
        VoiceProvider voiceProvider = this.provider;
        requestBuilder.url(voiceProvider.buildUrl(path, queryCopy));
        HttpClientHelper.addHeaders(requestBuilder, voiceProvider.authHeaders());
        Request httpRequest = requestBuilder.build();
        // The channel flow is cold, so StreamInputTask does nothing until the returned stream is
        // collected. flowOn moves that work to the IO dispatcher.
        Flow eventStream = FlowKt.flowOn(FlowKt.channelFlow(new StreamInputTask(voiceProvider, httpRequest, request, textChannel, onEvent, null)), Dispatchers.getIO());
        return new TtsEvent.RawStream(eventStream);
    }

    public TtsRequestBuilder(VoiceProvider voiceProvider) {
        this.provider = voiceProvider;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

    /**
     * Null or blank voiceId falls back to the fixed default voice, and blank modelId falls back to
     * the default model.
     */
    @Override
    public final Object synthesize(SpeechRequest sttRequest, Continuation context) {
        String str = sttRequest.voice;
        if ((str == null || StringUtils.isBlank(str) ? null : str) == null) {
            str = "JBFqnCBsd6RMkjVDRZzb";
        }
        String str2 = sttRequest.model;
        String modelId;
        if (!StringUtils.isBlank(str2)) {
            modelId = str2;
        } else {
            modelId = "eleven_flash_v2_5";
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        StringFormatter.putPrimitive(sttRequest.transcript, linkedHashMap, "text");
        StringFormatter.putPrimitive(modelId, linkedHashMap, "model_id");
        // language_code is sent only for models that VoiceProvider.isSupportedModel accepts.
        if (VoiceProvider.isSupportedModel(modelId)) {
            linkedHashMap.put("language_code", JsonElementKt.JsonPrimitive(sttRequest.language.tag));
        }
        String str4 = sttRequest.previous;
        String it = null;
        if (str4 != null) {
            // Context text is sent only when it is not blank and the model id does not contain
            // "v3".
            if (!StringUtils.isBlank(str4) && !StringUtils.contains(modelId, "v3", false)) {
                it = str4;
            }
            if (it != null) {
                // keep at most the last 300 characters
                int length = it.length();
                // Keeps the last 300 characters. Example: 450 characters gives substring(150), and
                // 120 characters gives substring(0).
                linkedHashMap.put("previous_text", JsonElementKt.JsonPrimitive(it.substring(length - Math.min(300, length))));
            }
        }
        Map map = new LinkedHashMap();
        map.put("stability", JsonElementKt.JsonPrimitive(Double.valueOf(0.5d)));
        map.put("similarity_boost", JsonElementKt.JsonPrimitive(Double.valueOf(0.75d)));
        // Speed is clamped to the range 0.7 to 1.2. Example: 1.5 becomes 1.2. Stability and
        // similarity are fixed values.
        double speed = RangesKt.coerceIn(sttRequest.speed, 0.7f, 1.2f);
        map.put("speed", JsonElementKt.JsonPrimitive(Double.valueOf(speed)));
        linkedHashMap.put("voice_settings", new JsonObject(map));
        JsonObject jsonObjectNodeBuild = new JsonObject(linkedHashMap);
        Request.Builder requestBuilder = new Request.Builder();
        String path = StringFormatter.format("v1/text-to-speech/", str, "/stream");
        // Audio comes back as 24 kHz PCM.
        Pair[] query = {new Pair("output_format", "pcm_24000")};
        VoiceProvider voiceProvider = this.provider;
        requestBuilder.url(voiceProvider.buildUrl(path, query));
        HttpClientHelper.addHeaders(requestBuilder, voiceProvider.authHeaders());
        requestBuilder.method("POST", HttpClientHelper.jsonBody(jsonObjectNodeBuild));
        Request apiConfig = requestBuilder.build();
        return new TtsEvent.RawStream(SpeechStreamerKt.downloadBytes(voiceProvider.config.client, apiConfig, voiceProvider.providerName()));
    }

    /**
     * All settings travel as query parameters and there is no body. The event stream runs on the
     * IO dispatcher.
     */
    public final TtsEvent stream(SpeechRequest request, ReceiveChannel<String> textChannel, Function1<? super String, Unit> onEvent) {
        String str = request.voice;
        if ((str == null || StringUtils.isBlank(str) ? null : str) == null) {
            str = "JBFqnCBsd6RMkjVDRZzb";
        }
        String str2 = request.model;
        if (StringUtils.isBlank(str2)) {
            str2 = "eleven_flash_v2_5";
        }
        List list = new ArrayList();
        list.add(new Pair("model_id", str2));
        list.add(new Pair("output_format", "pcm_24000"));
        // Sets the inactivity timeout to 60 and asks for synchronised alignment data.
        list.add(new Pair("inactivity_timeout", "60"));
        list.add(new Pair("sync_alignment", "true"));
        if (VoiceProvider.isSupportedModel(str2)) {
            list.add(new Pair("language_code", request.language.tag));
        }
        List params = CollectionsKt.toList(list);
        Request.Builder requestBuilder = new Request.Builder();
        String path = StringFormatter.format("v1/text-to-speech/", str, "/stream-input");
        Pair[] query = (Pair[]) params.toArray(new Pair[0]);
        // buildUrl receives its own copy of the query array.
        Pair[] queryCopy = Arrays.copyOf(query, query.length);
        VoiceProvider voiceProvider = this.provider;
        requestBuilder.url(voiceProvider.buildUrl(path, queryCopy));
        HttpClientHelper.addHeaders(requestBuilder, voiceProvider.authHeaders());
        Request apiConfig = requestBuilder.build();
        Flow eventStream = FlowKt.flowOn(FlowKt.channelFlow(new StreamInputTask(voiceProvider, apiConfig, request, textChannel, onEvent, null)), Dispatchers.getIO());
        return new TtsEvent.RawStream(eventStream);
    }

    public TtsRequestBuilder(VoiceProvider voiceProvider) {
        this.provider = voiceProvider;
    }
}

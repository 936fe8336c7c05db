package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TtsRequestBuilder implements ModelService {

    public final VoiceProvider provider;

    /**
     * Null or blank voiceId falls back to the fixed default voice, and blank modelId falls back to
     * the default model.
     */
    @Override
    public final Object request(SpeechRequest sttRequest, CallContext context) {
        String str = sttRequest.voiceId;
        if ((str == null || TextChecks.isBlank(str) ? null : str) == null) {
            str = "JBFqnCBsd6RMkjVDRZzb";
        }
        String str2 = sttRequest.modelId;
        String modelId;
        if (!TextChecks.isBlank(str2)) {
            modelId = str2;
        } else {
            modelId = "eleven_flash_v2_5";
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        StringFormatter.putPrimitive(sttRequest.text, linkedHashMap, "text");
        StringFormatter.putPrimitive(modelId, linkedHashMap, "model_id");
        // language_code is sent only for models that VoiceProvider.isSupportedModel accepts.
        if (VoiceProvider.isSupportedModel(modelId)) {
            linkedHashMap.put("language_code", JsonValues.ofString(sttRequest.language.tag()));
        }
        String str4 = sttRequest.previousText;
        String it = null;
        if (str4 != null) {
            // Context text is sent only when it is not blank and the model id does not contain
            // "v3".
            if (!TextChecks.isBlank(str4) && !TextChecks.contains(modelId, "v3", false)) {
                it = str4;
            }
            if (it != null) {
                // keep at most the last 300 characters
                int length = it.length();
                // Keeps the last 300 characters. Example: 450 characters gives substring(150), and
                // 120 characters gives substring(0).
                linkedHashMap.put("previous_text", JsonValues.ofString(it.substring(length - Math.min(300, length))));
            }
        }
        Map map = new LinkedHashMap();
        map.put("stability", JsonValues.ofNumber(Double.valueOf(0.5d)));
        map.put("similarity_boost", JsonValues.ofNumber(Double.valueOf(0.75d)));
        // Speed is clamped to the range 0.7 to 1.2. Example: 1.5 becomes 1.2. Stability and
        // similarity are fixed values.
        double speed = SpeedRange.clamp(sttRequest.speed, 0.7f, 1.2f);
        map.put("speed", JsonValues.ofNumber(Double.valueOf(speed)));
        linkedHashMap.put("voice_settings", new JsonObjectNode(map));
        JsonObjectNode jsonObjectNodeBuild = new JsonObjectNode(linkedHashMap);
        BodyBuilder requestBuilder = new BodyBuilder((byte) 3);
        String path = StringFormatter.format("v1/text-to-speech/", str, "/stream");
        // Audio comes back as 24 kHz PCM.
        LanguagePair[] query = {new LanguagePair("output_format", "pcm_24000")};
        VoiceProvider voiceProvider = this.provider;
        requestBuilder.url = voiceProvider.buildUrl(path, query);
        HttpClientHelper.applyHeaders(requestBuilder, voiceProvider.authHeaders());
        requestBuilder.setMethodAndBody("POST", HttpClientHelper.toBody(jsonObjectNodeBuild));
        ApiConfig apiConfig = new ApiConfig(requestBuilder);
        return new SpeechResponse(HttpClientHelper.execute((NetworkClient) voiceProvider.api.httpClient, apiConfig, voiceProvider.options()));
    }

    /**
     * All settings travel as query parameters and there is no body. The event stream runs on the
     * IO dispatcher.
     */
    public final SpeechResponse streamInput(SpeechRequest request, TextChannel textChannel, SpeechCollector onEvent) {
        String str = request.voiceId;
        if ((str == null || TextChecks.isBlank(str) ? null : str) == null) {
            str = "JBFqnCBsd6RMkjVDRZzb";
        }
        String str2 = request.modelId;
        if (TextChecks.isBlank(str2)) {
            str2 = "eleven_flash_v2_5";
        }
        ParamList list = ParamLists.newList();
        list.add(new LanguagePair("model_id", str2));
        list.add(new LanguagePair("output_format", "pcm_24000"));
        // Sets the inactivity timeout to 60 and asks for synchronised alignment data.
        list.add(new LanguagePair("inactivity_timeout", "60"));
        list.add(new LanguagePair("sync_alignment", "true"));
        if (VoiceProvider.isSupportedModel(str2)) {
            list.add(new LanguagePair("language_code", request.language.tag()));
        }
        ParamList params = ParamLists.copyOf(list);
        BodyBuilder requestBuilder = new BodyBuilder((byte) 3);
        String path = StringFormatter.format("v1/text-to-speech/", str, "/stream-input");
        LanguagePair[] query = (LanguagePair[]) params.toArray(new LanguagePair[0]);
        // buildUrl receives its own copy of the query array.
        LanguagePair[] queryCopy = Arrays.copyOf(query, query.length);
        VoiceProvider voiceProvider = this.provider;
        requestBuilder.url = voiceProvider.buildUrl(path, queryCopy);
        HttpClientHelper.applyHeaders(requestBuilder, voiceProvider.authHeaders());
        ApiConfig apiConfig = new ApiConfig(requestBuilder);
        EventStream eventStream = Flows.onDispatcher(ChannelFlows.create(new StreamInputTask(voiceProvider, apiConfig, request, textChannel, onEvent, null)), Schedulers.IO);
        return new SpeechResponse(eventStream);
    }

    public TtsRequestBuilder(VoiceProvider voiceProvider) {
        this.provider = voiceProvider;
    }
}

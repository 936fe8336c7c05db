/*
 * Holds 29 settings as one immutable value: two language codes, a provider for each of three
 * capabilities, three maps, and options for listening, microphone, translation, speech and
 * display. A nested kotlinx.serialization serializer writes only the properties that differ from
 * their defaults, unless the format asks for defaults. It reads them back through a constructor
 * whose bitmask marks which properties were present, and the rest take the same defaults. copy
 * builds a new instance from an old one, using a mask of properties to keep. parseGlossary turns
 * the glossary text into source/target pairs, and the lookup methods resolve providers and
 * language codes. Default values appear in the no-argument constructor, the mask constructor and
 * serialize, and all three must agree.
 */
package email.sshah.kalibabel.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlinx.serialization.KSerializer;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.BooleanSerializer;
import unnamed.StringHashCombiner;
import unnamed.BooleanHashCombiner;
import unnamed.Capability;
import unnamed.ClosedIntSpan;
import unnamed.DelimitedRanges;
import unnamed.DelimiterList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.FloatSerializer;
import unnamed.Formality;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.IntSpan;
import kotlinx.serialization.internal.IntSerializer;
import unnamed.LanguageCode;
import kotlin.Pair;
import unnamed.LanguageRegistry;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import unnamed.ListenMode;
import unnamed.MicSource;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.ProviderType;
import unnamed.RangeIterable;
import unnamed.RangeIterator;
import unnamed.SerializerInitializer;
import unnamed.SpeechDetector;
import unnamed.StringFormatter;
import unnamed.StringUtils;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class AppSettings {
    public static final SettingKeys Companion = new SettingKeys();
    // Lazily created serializers for the non-primitive properties, indexed by element position
    public static final Lazy[] lazySerializers = new Lazy[]{
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 14)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 15)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 16)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 17)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 18)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 19)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 20)),
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 21)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 22)),
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer((byte) 23)),
            null, null, null, null, null, null, null, null, null, null, null, null, null
    };
    /**
     * Raw language code for the first side, "en-US" by default. languageALocale resolves it
     * through LanguageRegistry on every call and does not cache the result.
     */
    public final String languageA;
    public final String languageB;
    /**
     * providerFor reads the three provider fields by Capability ordinals 0, 1 and 2. All three
     * default to ProviderType.ANDROID in both defaulting constructors and in serialize.
     */
    public final ProviderType sttProvider;
    public final ProviderType translationProvider;
    public final ProviderType ttsProvider;
    /**
     * These are raw maps with no element types at this level, and each defaults to
     * MapsKt.emptyMap(). During serialization any map that equals an empty map counts as the
     * default, whatever its concrete class.
     */
    public final Map models;
    public final Map voices;
    /**
     * Keyed by ProviderType.name() strings, not by the enum itself. providerPrefs casts the
     * looked-up value to ProviderPrefs, so a value of another type stored here fails with
     * ClassCastException at lookup time.
     */
    public final Map providers;
    public final ListenMode listenMode;
    /**
     * Defaults to 700 and is stored as given. This class applies no bounds, so any int passes
     * unchanged through construction, copy and a serialization round trip.
     */
    public final int silenceMs;
    public final boolean preferStreamingStt;
    public final MicSource micSource;
    public final SpeechDetector speechDetector;
    public final boolean noiseSuppression;
    public final boolean pauseMicWhileSpeaking;
    public final Formality formality;
    /**
     * Defaults to 4 and, like silenceMs, is kept as given with no range applied here.
     */
    public final int contextTurns;
    /**
     * Free text, empty by default. parseGlossary parses it again on every call, line by line.
     */
    public final String glossary;
    public final String customInstructions;
    public final boolean fallbackToOnDevice;
    public final boolean speculativeTranslation;
    public final boolean autoSpeak;
    /**
     * Defaults to 1.0F. equals and serialize both compare it with Float.compare rather than ==.
     */
    public final float speechRate;
    public final boolean earlySpeech;
    public final boolean streamingTts;
    public final boolean showLatency;
    public final boolean keepScreenOn;
    /**
     * This is the only boolean whose default is false. serialize therefore writes it when it is
     * true, while the other booleans are written when they are false.
     */
    public final boolean faceToFace;
    public final boolean showOriginal;

    // Deserialization constructor: a property whose bit is clear in mask takes its default value
    public AppSettings(int mask, String languageA, String languageB, ProviderType sttProvider, ProviderType translationProvider, ProviderType ttsProvider, Map models, Map voices, Map providers, ListenMode listenMode, int silenceMs, boolean preferStreamingStt, MicSource micSource, SpeechDetector speechDetector, boolean noiseSuppression, boolean pauseMicWhileSpeaking, Formality formality, int contextTurns, String glossary, String customInstructions, boolean fallbackToOnDevice, boolean speculativeTranslation, boolean autoSpeak, float speechRate, boolean earlySpeech, boolean streamingTts, boolean showLatency, boolean keepScreenOn, boolean faceToFace, boolean showOriginal) {
        // Bit n of mask stands for the property at descriptor index n, from bit 0 (languageA) up
        // to bit 28 (showOriginal). With mask 3, for example, only languageA and languageB come
        // from the arguments, and the other 27 properties take their defaults. These defaults must
        // match the no-argument constructor and the literals serialize compares against. Otherwise
        // a value skipped when writing would come back different when read.
        this.languageA = (mask & 1) == 0 ? "en-US" : languageA;
        if ((mask & 2) == 0) {
            this.languageB = "es-ES";
        } else {
            this.languageB = languageB;
        }
        int sttBit = mask & 4;
        // One ProviderType.ANDROID local serves as the fallback for all three provider fields
        // below.
        ProviderType defaultProvider = ProviderType.ANDROID;
        if (sttBit == 0) {
            this.sttProvider = defaultProvider;
        } else {
            this.sttProvider = sttProvider;
        }
        if ((mask & 8) == 0) {
            this.translationProvider = defaultProvider;
        } else {
            this.translationProvider = translationProvider;
        }
        if ((mask & 0x10) == 0) {
            this.ttsProvider = defaultProvider;
        } else {
            this.ttsProvider = ttsProvider;
        }
        int modelsBit = mask & 0x20;
        // A single emptyMap() result is shared by whichever of models, voices and providers are
        // missing, so those fields may refer to the same instance.
        Map emptyMap = MapsKt.emptyMap();
        if (modelsBit == 0) {
            this.models = emptyMap;
        } else {
            this.models = models;
        }
        if ((mask & 0x40) == 0) {
            this.voices = emptyMap;
        } else {
            this.voices = voices;
        }
        if ((mask & 0x80) == 0) {
            this.providers = emptyMap;
        } else {
            this.providers = providers;
        }
        if ((mask & 0x100) == 0) {
            this.listenMode = ListenMode.AUTO_STOP;
        } else {
            this.listenMode = listenMode;
        }
        if ((mask & 0x200) == 0) {
            this.silenceMs = 700;
        } else {
            this.silenceMs = silenceMs;
        }
        if ((mask & 0x400) == 0) {
            this.preferStreamingStt = true;
        } else {
            this.preferStreamingStt = preferStreamingStt;
        }
        if ((mask & 0x800) == 0) {
            this.micSource = MicSource.VOICE_RECOGNITION;
        } else {
            this.micSource = micSource;
        }
        if ((mask & 0x1000) == 0) {
            this.speechDetector = SpeechDetector.NOISE_ROBUST;
        } else {
            this.speechDetector = speechDetector;
        }
        if ((mask & 0x2000) == 0) {
            this.noiseSuppression = true;
        } else {
            this.noiseSuppression = noiseSuppression;
        }
        if ((mask & 0x4000) == 0) {
            this.pauseMicWhileSpeaking = true;
        } else {
            this.pauseMicWhileSpeaking = pauseMicWhileSpeaking;
        }
        this.formality = (0x8000 & mask) == 0 ? Formality.AUTO : formality;
        this.contextTurns = (0x10000 & mask) == 0 ? 4 : contextTurns;
        if ((0x20000 & mask) == 0) {
            this.glossary = "";
        } else {
            this.glossary = glossary;
        }
        if ((0x40000 & mask) == 0) {
            this.customInstructions = "";
        } else {
            this.customInstructions = customInstructions;
        }
        if ((0x80000 & mask) == 0) {
            this.fallbackToOnDevice = true;
        } else {
            this.fallbackToOnDevice = fallbackToOnDevice;
        }
        if ((0x100000 & mask) == 0) {
            this.speculativeTranslation = true;
        } else {
            this.speculativeTranslation = speculativeTranslation;
        }
        if ((0x200000 & mask) == 0) {
            this.autoSpeak = true;
        } else {
            this.autoSpeak = autoSpeak;
        }
        this.speechRate = (0x400000 & mask) == 0 ? 1.0F : speechRate;
        if ((0x800000 & mask) == 0) {
            this.earlySpeech = true;
        } else {
            this.earlySpeech = earlySpeech;
        }
        if ((0x1000000 & mask) == 0) {
            this.streamingTts = true;
        } else {
            this.streamingTts = streamingTts;
        }
        if ((0x2000000 & mask) == 0) {
            this.showLatency = true;
        } else {
            this.showLatency = showLatency;
        }
        if ((0x4000000 & mask) == 0) {
            this.keepScreenOn = true;
        } else {
            this.keepScreenOn = keepScreenOn;
        }
        this.faceToFace = (0x8000000 & mask) == 0 ? false : faceToFace;
        // 0x10000000 is 1 << 28, the highest bit tested. Bits 29 to 31 of mask are never read, so
        // setting them has no effect.
        if ((mask & 0x10000000) == 0) {
            this.showOriginal = true;
            return;
        }
        this.showOriginal = showOriginal;
    }

    /**
     * Assigns every argument exactly as given, with no null checks and no defaults. copy checks
     * its reference arguments for null before calling this, and the no-argument constructor passes
     * every default explicitly.
     */
    public AppSettings(String languageA, String languageB, ProviderType sttProvider, ProviderType translationProvider, ProviderType ttsProvider, Map models, Map voices, Map providers, ListenMode listenMode, int silenceMs, boolean preferStreamingStt, MicSource micSource, SpeechDetector speechDetector, boolean noiseSuppression, boolean pauseMicWhileSpeaking, Formality formality, int contextTurns, String glossary, String customInstructions, boolean fallbackToOnDevice, boolean speculativeTranslation, boolean autoSpeak, float speechRate, boolean earlySpeech, boolean streamingTts, boolean showLatency, boolean keepScreenOn, boolean faceToFace, boolean showOriginal) {
        this.languageA = languageA;
        this.languageB = languageB;
        this.sttProvider = sttProvider;
        this.translationProvider = translationProvider;
        this.ttsProvider = ttsProvider;
        this.models = models;
        this.voices = voices;
        this.providers = providers;
        this.listenMode = listenMode;
        this.silenceMs = silenceMs;
        this.preferStreamingStt = preferStreamingStt;
        this.micSource = micSource;
        this.speechDetector = speechDetector;
        this.noiseSuppression = noiseSuppression;
        this.pauseMicWhileSpeaking = pauseMicWhileSpeaking;
        this.formality = formality;
        this.contextTurns = contextTurns;
        this.glossary = glossary;
        this.customInstructions = customInstructions;
        this.fallbackToOnDevice = fallbackToOnDevice;
        this.speculativeTranslation = speculativeTranslation;
        this.autoSpeak = autoSpeak;
        this.speechRate = speechRate;
        this.earlySpeech = earlySpeech;
        this.streamingTts = streamingTts;
        this.showLatency = showLatency;
        this.keepScreenOn = keepScreenOn;
        this.faceToFace = faceToFace;
        this.showOriginal = showOriginal;
    }

    public AppSettings() {
        // Passes the same defaults the mask constructor falls back to. So new AppSettings() equals
        // the result of decoding an empty structure, which leaves mask at 0.
        this("en-US", "es-ES", ProviderType.ANDROID, ProviderType.ANDROID, ProviderType.ANDROID, MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), ListenMode.AUTO_STOP, 700, true, MicSource.VOICE_RECOGNITION, SpeechDetector.NOISE_ROBUST, true, true, Formality.AUTO, 4, "", "", true, true, true, 1.0F, true, true, true, true, false, true);
    }

    /**
     * Serializer that maps AppSettings to and from a structure of 29 elements. The element order
     * set in the static block fixes three things that must stay in step: the index cases in
     * deserialize, the mask bits (element n uses 1 << n), and the slots in childSerializers and
     * lazySerializers.
     */
    @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * INSTANCE must stay above the static block below. Static initializers run in textual
         * order, and the block passes INSTANCE to PluginGeneratedSerialDescriptor; if the block
         * came first, the descriptor would get null.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and shared by every serialize and deserialize call. The
         * serializer keeps no per-call state in fields.
         */
        private static final SerialDescriptor descriptor;

        static {
            // The serial name is the fully qualified class name, and 29 is the element count. The
            // names added next become the keys in the encoded form, so renaming one changes which
            // stored key is read back.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("email.sshah.kalibabel.data.AppSettings", INSTANCE, 29);
            // Each element passes true as its optional flag, so a decoder accepts input that
            // leaves it out. The mask constructor then supplies the default.
            generated.addElement("languageA", true);
            generated.addElement("languageB", true);
            generated.addElement("sttProvider", true);
            generated.addElement("translationProvider", true);
            generated.addElement("ttsProvider", true);
            generated.addElement("models", true);
            generated.addElement("voices", true);
            generated.addElement("providers", true);
            generated.addElement("listenMode", true);
            generated.addElement("silenceMs", true);
            generated.addElement("preferStreamingStt", true);
            generated.addElement("micSource", true);
            generated.addElement("speechDetector", true);
            generated.addElement("noiseSuppression", true);
            generated.addElement("pauseMicWhileSpeaking", true);
            generated.addElement("formality", true);
            generated.addElement("contextTurns", true);
            generated.addElement("glossary", true);
            generated.addElement("customInstructions", true);
            generated.addElement("fallbackToOnDevice", true);
            generated.addElement("speculativeTranslation", true);
            generated.addElement("autoSpeak", true);
            generated.addElement("speechRate", true);
            generated.addElement("earlySpeech", true);
            generated.addElement("streamingTts", true);
            generated.addElement("showLatency", true);
            generated.addElement("keepScreenOn", true);
            generated.addElement("faceToFace", true);
            generated.addElement("showOriginal", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Returns one serializer per element, in descriptor order. The string, int, boolean
            // and float elements use the shared library instances directly. The enum and map slots
            // take the value of their lazySerializers entry, which is created on first access.
            // Indexes 0, 1, 9, 10, 13, 14 and 16 to 28 never touch lazySerializers, where their
            // entries are null.
            Lazy[] lazy = AppSettings.lazySerializers;
            Object[] serializers = new KSerializer[29];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = lazy[2].getValue();
            serializers[3] = lazy[3].getValue();
            serializers[4] = lazy[4].getValue();
            serializers[5] = lazy[5].getValue();
            serializers[6] = lazy[6].getValue();
            serializers[7] = lazy[7].getValue();
            serializers[8] = lazy[8].getValue();
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[9] = intSerializer;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            serializers[10] = booleanSerializer;
            serializers[11] = lazy[11].getValue();
            serializers[12] = lazy[12].getValue();
            serializers[13] = booleanSerializer;
            serializers[14] = booleanSerializer;
            serializers[15] = lazy[15].getValue();
            serializers[16] = intSerializer;
            serializers[17] = stringSerializer;
            serializers[18] = stringSerializer;
            serializers[19] = booleanSerializer;
            serializers[20] = booleanSerializer;
            serializers[21] = booleanSerializer;
            serializers[22] = FloatSerializer.INSTANCE;
            serializers[23] = booleanSerializer;
            serializers[24] = booleanSerializer;
            serializers[25] = booleanSerializer;
            serializers[26] = booleanSerializer;
            serializers[27] = booleanSerializer;
            serializers[28] = booleanSerializer;
            return (KSerializer[]) serializers;
        }

        @Override
        public final AppSettings deserialize(Decoder decoder) {
            // getClass() is used only to throw NullPointerException early when decoder is null,
            // before any decoding starts. The same pattern appears in the other methods of this
            // class.
            decoder.getClass();
            // Locals start as null, 0 or false. A placeholder reaches the new object only when its
            // mask bit is set, because the mask constructor replaces every unset one with its
            // default.
            ListenMode listenMode = null;
            String languageA = null;
            String languageB = null;
            ProviderType sttProvider = null;
            ProviderType translationProvider = null;
            ProviderType ttsProvider = null;
            Map models = null;
            Map voices = null;
            Map providers = null;
            int silenceMs = 0;
            boolean preferStreamingStt = false;
            MicSource micSource = null;
            SpeechDetector speechDetector = null;
            boolean noiseSuppression = false;
            boolean pauseMicWhileSpeaking = false;
            Formality formality = null;
            int contextTurns = 0;
            String glossary = null;
            String customInstructions = null;
            boolean fallbackToOnDevice = false;
            boolean speculativeTranslation = false;
            boolean autoSpeak = false;
            float speechRate = 0.0F;
            boolean earlySpeech = false;
            boolean streamingTts = false;
            boolean showLatency = false;
            boolean keepScreenOn = false;
            boolean faceToFace = false;
            boolean showOriginal = false;
            int mask = 0;
            boolean decoding = true;

            // Every element below is read through this CompositeDecoder. endStructure must be
            // called on it after the loop and before the result is built.
            CompositeDecoder inputDec = decoder.beginStructure(descriptor);

            while (decoding) {
                // -1 marks the end of the structure. An index above 28 reaches the default branch
                // and throws UnknownFieldException. Input holding only silenceMs ends the loop
                // with mask 0x200. A key seen twice sets the same bit again. Primitives and
                // strings keep the later value, and serializable elements are handed the earlier
                // value as their previous value.
                int inputIdx = inputDec.decodeElementIndex(descriptor);
                switch (inputIdx) {
                    case -1 -> decoding = false;
                    case 0 -> {
                        // Each case n sets bit 1 << n: case 0 sets 1 and case 28 sets 268435456,
                        // the same bits the mask constructor tests.
                        mask |= 1;
                        languageA = inputDec.decodeStringElement(descriptor, 0);
                    }
                    case 1 -> {
                        mask |= 2;
                        languageB = inputDec.decodeStringElement(descriptor, 1);
                    }
                    case 2 -> {
                        mask |= 4;
                        // The serializer is fetched from lazySerializers[2] on each read, and
                        // getValue creates it only once. Under PUBLICATION mode, concurrent first
                        // reads may each run the initializer, but only one result is kept.
                        sttProvider = (ProviderType) inputDec.decodeSerializableElement(descriptor, 2, (KSerializer) AppSettings.lazySerializers[2].getValue(), sttProvider);
                    }
                    case 3 -> {
                        mask |= 8;
                        translationProvider = (ProviderType) inputDec.decodeSerializableElement(descriptor, 3, (KSerializer) AppSettings.lazySerializers[3].getValue(), translationProvider);
                    }
                    case 4 -> {
                        mask |= 16;
                        ttsProvider = (ProviderType) inputDec.decodeSerializableElement(descriptor, 4, (KSerializer) AppSettings.lazySerializers[4].getValue(), ttsProvider);
                    }
                    case 5 -> {
                        mask |= 32;
                        models = (Map) inputDec.decodeSerializableElement(descriptor, 5, (KSerializer) AppSettings.lazySerializers[5].getValue(), models);
                    }
                    case 6 -> {
                        mask |= 64;
                        voices = (Map) inputDec.decodeSerializableElement(descriptor, 6, (KSerializer) AppSettings.lazySerializers[6].getValue(), voices);
                    }
                    case 7 -> {
                        mask |= 128;
                        providers = (Map) inputDec.decodeSerializableElement(descriptor, 7, (KSerializer) AppSettings.lazySerializers[7].getValue(), providers);
                    }
                    case 8 -> {
                        mask |= 256;
                        listenMode = (ListenMode) inputDec.decodeSerializableElement(descriptor, 8, (KSerializer) AppSettings.lazySerializers[8].getValue(), listenMode);
                    }
                    case 9 -> {
                        mask |= 512;
                        silenceMs = inputDec.decodeIntElement(descriptor, 9);
                    }
                    case 10 -> {
                        mask |= 1024;
                        preferStreamingStt = inputDec.decodeBooleanElement(descriptor, 10);
                    }
                    case 11 -> {
                        mask |= 2048;
                        micSource = (MicSource) inputDec.decodeSerializableElement(descriptor, 11, (KSerializer) AppSettings.lazySerializers[11].getValue(), micSource);
                    }
                    case 12 -> {
                        mask |= 4096;
                        speechDetector = (SpeechDetector) inputDec.decodeSerializableElement(descriptor, 12, (KSerializer) AppSettings.lazySerializers[12].getValue(), speechDetector);
                    }
                    case 13 -> {
                        mask |= 8192;
                        noiseSuppression = inputDec.decodeBooleanElement(descriptor, 13);
                    }
                    case 14 -> {
                        mask |= 16384;
                        pauseMicWhileSpeaking = inputDec.decodeBooleanElement(descriptor, 14);
                    }
                    case 15 -> {
                        mask |= 32768;
                        formality = (Formality) inputDec.decodeSerializableElement(descriptor, 15, (KSerializer) AppSettings.lazySerializers[15].getValue(), formality);
                    }
                    case 16 -> {
                        mask |= 65536;
                        contextTurns = inputDec.decodeIntElement(descriptor, 16);
                    }
                    case 17 -> {
                        mask |= 131072;
                        glossary = inputDec.decodeStringElement(descriptor, 17);
                    }
                    case 18 -> {
                        mask |= 262144;
                        customInstructions = inputDec.decodeStringElement(descriptor, 18);
                    }
                    case 19 -> {
                        mask |= 524288;
                        fallbackToOnDevice = inputDec.decodeBooleanElement(descriptor, 19);
                    }
                    case 20 -> {
                        mask |= 1048576;
                        speculativeTranslation = inputDec.decodeBooleanElement(descriptor, 20);
                    }
                    case 21 -> {
                        mask |= 2097152;
                        autoSpeak = inputDec.decodeBooleanElement(descriptor, 21);
                    }
                    case 22 -> {
                        mask |= 4194304;
                        speechRate = inputDec.decodeFloatElement(descriptor, 22);
                    }
                    case 23 -> {
                        mask |= 8388608;
                        earlySpeech = inputDec.decodeBooleanElement(descriptor, 23);
                    }
                    case 24 -> {
                        mask |= 16777216;
                        streamingTts = inputDec.decodeBooleanElement(descriptor, 24);
                    }
                    case 25 -> {
                        mask |= 33554432;
                        showLatency = inputDec.decodeBooleanElement(descriptor, 25);
                    }
                    case 26 -> {
                        mask |= 67108864;
                        keepScreenOn = inputDec.decodeBooleanElement(descriptor, 26);
                    }
                    case 27 -> {
                        mask |= 134217728;
                        faceToFace = inputDec.decodeBooleanElement(descriptor, 27);
                    }
                    case 28 -> {
                        mask |= 268435456;
                        showOriginal = inputDec.decodeBooleanElement(descriptor, 28);
                    }
                    default -> throw new UnknownFieldException(inputIdx);
                }
            }

            // Reached only after decodeElementIndex returns -1. An exception inside the loop, such
            // as UnknownFieldException, skips endStructure and builds no AppSettings.
            inputDec.endStructure(descriptor);
            // mask tells the constructor which locals were actually read. For input holding only
            // glossary and speechRate, mask is 0x20000 | 0x400000 = 0x420000. Those two values are
            // used, and the other 27 properties take their defaults.
            return new AppSettings(mask, languageA, languageB, sttProvider, translationProvider, ttsProvider, models, voices, providers, listenMode, silenceMs, preferStreamingStt, micSource, speechDetector, noiseSuppression, pauseMicWhileSpeaking, formality, contextTurns, glossary, customInstructions, fallbackToOnDevice, speculativeTranslation, autoSpeak, speechRate, earlySpeech, streamingTts, showLatency, keepScreenOn, faceToFace, showOriginal);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Properties still at their default value are skipped unless the format asks for defaults
        public final void serialize(Encoder encoder, AppSettings value) {
            // Both null checks run before beginStructure, so a null encoder or value fails before
            // anything is written.
            encoder.getClass();
            value.getClass();
            // Properties are copied into locals first, in reverse order. The writes below still
            // follow element order 0 to 28, which is the order the format receives them in.
            boolean showOriginal = value.showOriginal;
            boolean faceToFace = value.faceToFace;
            boolean keepScreenOn = value.keepScreenOn;
            boolean showLatency = value.showLatency;
            boolean streamingTts = value.streamingTts;
            boolean earlySpeech = value.earlySpeech;
            float speechRate = value.speechRate;
            boolean autoSpeak = value.autoSpeak;
            boolean speculativeTranslation = value.speculativeTranslation;
            boolean fallbackToOnDevice = value.fallbackToOnDevice;
            String customInstructions = value.customInstructions;
            String glossary = value.glossary;
            int contextTurns = value.contextTurns;
            Formality formality = value.formality;
            boolean pauseMicWhileSpeaking = value.pauseMicWhileSpeaking;
            boolean noiseSuppression = value.noiseSuppression;
            SpeechDetector speechDetector = value.speechDetector;
            MicSource micSource = value.micSource;
            boolean preferStreamingStt = value.preferStreamingStt;
            int silenceMs = value.silenceMs;
            ListenMode listenMode = value.listenMode;
            Map providers = value.providers;
            Map voices = value.voices;
            Map models = value.models;
            ProviderType ttsProvider = value.ttsProvider;
            ProviderType translationProvider = value.translationProvider;
            ProviderType sttProvider = value.sttProvider;
            String languageB = value.languageB;
            String languageA = value.languageA;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compOutput = encoder.beginStructure(serialDescriptor);
            Lazy[] lazy = AppSettings.lazySerializers;
            // An element is written when the format asks for defaults or when the value differs
            // from its default. With default settings except languageB "fr-FR", a format that
            // omits defaults writes only languageB.
            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(languageA, "en-US")) {
                compOutput.encodeStringElement(descriptor, 0, languageA);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(languageB, "es-ES")) {
                compOutput.encodeStringElement(descriptor, 1, languageB);
            }

            // Enum elements are compared by identity with their default constant and written with
            // the lazily created serializer for the same index.
            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 2) || sttProvider != ProviderType.ANDROID) {
                compOutput.encodeSerializableElement(descriptor, 2, (KSerializer) lazy[2].getValue(), sttProvider);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 3) || translationProvider != ProviderType.ANDROID) {
                compOutput.encodeSerializableElement(descriptor, 3, (KSerializer) lazy[3].getValue(), translationProvider);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 4) || ttsProvider != ProviderType.ANDROID) {
                compOutput.encodeSerializableElement(descriptor, 4, (KSerializer) lazy[4].getValue(), ttsProvider);
            }

            // The default test for maps is equality with an empty map, so any empty map is
            // skipped. It is read back as MapsKt.emptyMap(), which compares equal to it, so equals
            // still holds after a round trip.
            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(models, MapsKt.emptyMap())) {
                compOutput.encodeSerializableElement(descriptor, 5, (KSerializer) lazy[5].getValue(), models);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(voices, MapsKt.emptyMap())) {
                compOutput.encodeSerializableElement(descriptor, 6, (KSerializer) lazy[6].getValue(), voices);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(providers, MapsKt.emptyMap())) {
                compOutput.encodeSerializableElement(descriptor, 7, (KSerializer) lazy[7].getValue(), providers);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 8) || listenMode != ListenMode.AUTO_STOP) {
                compOutput.encodeSerializableElement(descriptor, 8, (KSerializer) lazy[8].getValue(), listenMode);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 9) || silenceMs != 700) {
                compOutput.encodeIntElement(descriptor, 9, silenceMs);
            }

            // For booleans whose default is true, the value is written only when it is false, or
            // when defaults are requested.
            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 10) || !preferStreamingStt) {
                compOutput.encodeBooleanElement(descriptor, 10, preferStreamingStt);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 11) || micSource != MicSource.VOICE_RECOGNITION) {
                compOutput.encodeSerializableElement(descriptor, 11, (KSerializer) lazy[11].getValue(), micSource);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 12) || speechDetector != SpeechDetector.NOISE_ROBUST) {
                compOutput.encodeSerializableElement(descriptor, 12, (KSerializer) lazy[12].getValue(), speechDetector);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 13) || !noiseSuppression) {
                compOutput.encodeBooleanElement(descriptor, 13, noiseSuppression);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 14) || !pauseMicWhileSpeaking) {
                compOutput.encodeBooleanElement(descriptor, 14, pauseMicWhileSpeaking);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 15) || formality != Formality.AUTO) {
                compOutput.encodeSerializableElement(descriptor, 15, (KSerializer) lazy[15].getValue(), formality);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 16) || contextTurns != 4) {
                compOutput.encodeIntElement(descriptor, 16, contextTurns);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 17) || !Intrinsics.areEqual(glossary, "")) {
                compOutput.encodeStringElement(descriptor, 17, glossary);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 18) || !Intrinsics.areEqual(customInstructions, "")) {
                compOutput.encodeStringElement(descriptor, 18, customInstructions);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 19) || !fallbackToOnDevice) {
                compOutput.encodeBooleanElement(descriptor, 19, fallbackToOnDevice);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 20) || !speculativeTranslation) {
                compOutput.encodeBooleanElement(descriptor, 20, speculativeTranslation);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 21) || !autoSpeak) {
                compOutput.encodeBooleanElement(descriptor, 21, autoSpeak);
            }

            // Compared with the constant 1.0F, Float.compare gives the same answer as != here,
            // including for NaN. It keeps this check in line with how equals compares the
            // property.
            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 22) || Float.compare(speechRate, 1.0F) != 0) {
                compOutput.encodeFloatElement(descriptor, 22, speechRate);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 23) || !earlySpeech) {
                compOutput.encodeBooleanElement(descriptor, 23, earlySpeech);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 24) || !streamingTts) {
                compOutput.encodeBooleanElement(descriptor, 24, streamingTts);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 25) || !showLatency) {
                compOutput.encodeBooleanElement(descriptor, 25, showLatency);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 26) || !keepScreenOn) {
                compOutput.encodeBooleanElement(descriptor, 26, keepScreenOn);
            }

            // faceToFace defaults to false, so the test is inverted: it is written only when true,
            // or when defaults are requested.
            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 27) || faceToFace) {
                compOutput.encodeBooleanElement(descriptor, 27, faceToFace);
            }

            if (compOutput.shouldEncodeElementDefault(serialDescriptor, 28) || !showOriginal) {
                compOutput.encodeBooleanElement(descriptor, 28, showOriginal);
            }

            // Ends the structure on the same encoder returned by beginStructure, after all 29
            // checks have run.
            compOutput.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // AppSettings has no type parameters, so the shared empty serializer array is
            // returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped overload that casts to AppSettings. A value of any other type fails with
            // ClassCastException before anything is encoded.
            serialize(encoder, (AppSettings) value);
        }
    }

    // Each bit set in mask keeps the corresponding property of settings instead of the given argument
    public static AppSettings copy(AppSettings settings, String languageA, String languageB, ProviderType sttProvider, ProviderType translationProvider, ProviderType ttsProvider, Map models, Map voices, Map providers, ListenMode listenMode, int silenceMs, boolean preferStreamingStt, MicSource micSource, SpeechDetector speechDetector, boolean noiseSuppression, boolean pauseMicWhileSpeaking, Formality formality, int contextTurns, String glossary, String customInstructions, boolean fallbackToOnDevice, boolean speculativeTranslation, boolean autoSpeak, float speechRate, boolean earlySpeech, boolean streamingTts, boolean showLatency, boolean keepScreenOn, boolean faceToFace, boolean showOriginal, int mask) {
        // Here a set bit means keep the old value, the reverse of the mask constructor, where a
        // set bit means use the argument. For example, mask 0x1FFFFFFE (all 29 bits except bit 0)
        // returns a copy with only languageA replaced, and the other 28 arguments are ignored.
        if ((mask & 1) != 0) {
            languageA = settings.languageA;
        }

        if ((mask & 2) != 0) {
            languageB = settings.languageB;
        }

        if ((mask & 4) != 0) {
            sttProvider = settings.sttProvider;
        }

        if ((mask & 8) != 0) {
            translationProvider = settings.translationProvider;
        }

        if ((mask & 16) != 0) {
            ttsProvider = settings.ttsProvider;
        }

        if ((mask & 32) != 0) {
            models = settings.models;
        }

        if ((mask & 64) != 0) {
            voices = settings.voices;
        }

        if ((mask & 128) != 0) {
            providers = settings.providers;
        }

        if ((mask & 256) != 0) {
            listenMode = settings.listenMode;
        }

        if ((mask & 512) != 0) {
            silenceMs = settings.silenceMs;
        }

        if ((mask & 1024) != 0) {
            preferStreamingStt = settings.preferStreamingStt;
        }

        if ((mask & 2048) != 0) {
            micSource = settings.micSource;
        }

        if ((mask & 4096) != 0) {
            speechDetector = settings.speechDetector;
        }

        if ((mask & 8192) != 0) {
            noiseSuppression = settings.noiseSuppression;
        }

        if ((mask & 16384) != 0) {
            pauseMicWhileSpeaking = settings.pauseMicWhileSpeaking;
        }

        if ((mask & 32768) != 0) {
            formality = settings.formality;
        }

        if ((mask & 65536) != 0) {
            contextTurns = settings.contextTurns;
        }

        if ((mask & 131072) != 0) {
            glossary = settings.glossary;
        }

        if ((mask & 262144) != 0) {
            customInstructions = settings.customInstructions;
        }

        if ((mask & 524288) != 0) {
            fallbackToOnDevice = settings.fallbackToOnDevice;
        }

        if ((mask & 1048576) != 0) {
            speculativeTranslation = settings.speculativeTranslation;
        }

        if ((mask & 2097152) != 0) {
            autoSpeak = settings.autoSpeak;
        }

        if ((mask & 4194304) != 0) {
            speechRate = settings.speechRate;
        }

        if ((mask & 8388608) != 0) {
            earlySpeech = settings.earlySpeech;
        }

        if ((mask & 16777216) != 0) {
            streamingTts = settings.streamingTts;
        }

        if ((mask & 33554432) != 0) {
            showLatency = settings.showLatency;
        }

        if ((mask & 67108864) != 0) {
            keepScreenOn = settings.keepScreenOn;
        }

        if ((mask & 134217728) != 0) {
            faceToFace = settings.faceToFace;
        }

        if ((mask & 268435456) != 0) {
            showOriginal = settings.showOriginal;
        }

        // The null checks come after the merge, so a null argument is accepted when its bit is
        // set, because the old value replaces it. A null settings fails at the first field read if
        // any bit is set, or here otherwise.
        settings.getClass();
        languageA.getClass();
        languageB.getClass();
        sttProvider.getClass();
        translationProvider.getClass();
        ttsProvider.getClass();
        models.getClass();
        voices.getClass();
        providers.getClass();
        listenMode.getClass();
        micSource.getClass();
        speechDetector.getClass();
        formality.getClass();
        glossary.getClass();
        customInstructions.getClass();
        // Primitives need no check. The result is a new instance and settings is left unchanged,
        // but maps are shared by reference between the two.
        return new AppSettings(languageA, languageB, sttProvider, translationProvider, ttsProvider, models, voices, providers, listenMode, silenceMs, preferStreamingStt, micSource, speechDetector, noiseSuppression, pauseMicWhileSpeaking, formality, contextTurns, glossary, customInstructions, fallbackToOnDevice, speculativeTranslation, autoSpeak, speechRate, earlySpeech, streamingTts, showLatency, keepScreenOn, faceToFace, showOriginal);
    }

    // Each glossary line is "source => target" (or ->, =, :); a line without a delimiter maps to itself,
    // blank lines and lines starting with '#' are ignored
    public final ArrayList<Pair<String, String>> parseGlossary() {
        // Each call parses the current glossary text again and returns a new list. The pairs keep
        // the order of the lines they came from.
        Iterable lines = StringsKt.lines(this.glossary);
        ArrayList pairs = new ArrayList<>();
        for (String rawLine : (Iterable<String>) lines) {
            // Lines are trimmed before the blank and '#' tests, so an indented "  # note" is
            // skipped as well.
            String line = StringsKt.trim(rawLine).toString();
            int length = line.length();
            Pair pair = null;
            if (length != 0 && !StringsKt.startsWith(line, "#", false)) {
                // Delimiters are tried in list order, and the first one found anywhere in the line
                // wins, not the one that appears earliest. "a: b = c" contains neither "=>" nor
                // "->" but does contain "=", so it splits into "a: b" and "c". The two-character
                // forms come before "=", so "x => y" splits on "=>" instead of leaving "> y" as
                // the target.
                Iterator delimiters = CollectionsKt.listOf(new String[]{"=>", "->", "=", ":"}).iterator();
                Object found;
                do {
                    if (!delimiters.hasNext()) {
                        found = null;
                        break;
                    }
                    found = delimiters.next();
                } while (!StringsKt.contains(line, (String) found, false));
                String delimiter = (String) found;
                // With no delimiter, the trimmed line maps to itself: "Kyoto" gives (Kyoto,
                // Kyoto).
                if (delimiter == null) {
                    pair = new Pair(line, line);
                } else {
                    String[] delimiterArray = {delimiter};
                    String firstDelimiter = delimiterArray[0];
                    Iterable parts;
                    if (firstDelimiter.length() <= 0) {
                        StringUtils.checkLimit(2);
                        List delimiterList = Arrays.asList(delimiterArray);
                        delimiterList.getClass();
                        DelimitedRanges ranges = new DelimitedRanges(line, 2, new DelimiterList(delimiterList, (byte) 1));
                        RangeIterable rangeIterable = new RangeIterable(ranges, (byte) 1);
                        ArrayList pieces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rangeIterable, 10));
                        Iterator rangeIterator = rangeIterable.iterator();
                        while (true) {
                            RangeIterator iterator = (RangeIterator) rangeIterator;
                            if (!iterator.hasNext()) {
                                break;
                            }
                            IntSpan range = (ClosedIntSpan) iterator.next();
                            range.getClass();
                            pieces.add(line.subSequence(range.first, range.last + 1).toString());
                        }
                        parts = pieces;
                    } else {
                        // The split call is given a limit of 2, and only pieces 0 and 1 are read
                        // below. "cat -> gato" gives "cat " and " gato", which are trimmed next.
                        parts = StringUtils.split(line, firstDelimiter, 2);
                    }
                    // Both pieces are trimmed, so spaces around the delimiter never reach the
                    // pair.
                    ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        trimmed.add(StringsKt.trim(part).toString());
                    }
                    String source = (String) trimmed.get(0);
                    String target = (String) trimmed.get(1);
                    // An empty source drops the line, as in "=> gato". An empty target falls back
                    // to the source, so "cat =>" gives (cat, cat).
                    if (source.length() != 0) {
                        if (target.length() == 0) {
                            target = source;
                        }
                        pair = new Pair(source, target);
                    }
                }
            }
            // pair stays null for blank lines, comment lines and lines with an empty source, so
            // none of them is added.
            if (pair != null) {
                pairs.add(pair);
            }
        }
        return pairs;
    }

    public final LanguageCode languageALocale() {
        // Resolves the stored code through LanguageRegistry on every call, with no caching. What
        // comes back for a code the registry does not know depends on findLanguage.
        return LanguageRegistry.findLanguage(this.languageA);
    }

    public final LanguageCode languageBLocale() {
        // Same lookup as languageALocale, applied to languageB.
        return LanguageRegistry.findLanguage(this.languageB);
    }

    public final ProviderPrefs providerPrefs(ProviderType provider) {
        // Looks the entry up by provider.name(), so the providers map must use enum constant names
        // as keys. A missing entry yields a new ProviderPrefs(null, null, false) on each call, and
        // this class never stores it in providers.
        provider.getClass();
        ProviderPrefs prefs = (ProviderPrefs) this.providers.get(provider.name());
        return prefs == null ? new ProviderPrefs(null, null, false) : prefs;
    }

    @Override
    public boolean equals(Object other) {
        // All 29 properties are compared: enums by identity, strings and maps through
        // Intrinsics.areEqual, and speechRate with Float.compare. A new property has to be added
        // here and in hashCode, toString, both constructors, copy and the serializer.
        if (this == other) {
            return true;
        } else if (!(other instanceof AppSettings)) {
            return false;
        } else {
            AppSettings settings = (AppSettings) other;
            if (!Intrinsics.areEqual(this.languageA, settings.languageA)) {
                return false;
            } else if (!Intrinsics.areEqual(this.languageB, settings.languageB)) {
                return false;
            } else if (this.sttProvider != settings.sttProvider) {
                return false;
            } else if (this.translationProvider != settings.translationProvider) {
                return false;
            } else if (this.ttsProvider != settings.ttsProvider) {
                return false;
            } else if (!Intrinsics.areEqual(this.models, settings.models)) {
                return false;
            } else if (!Intrinsics.areEqual(this.voices, settings.voices)) {
                return false;
            } else if (!Intrinsics.areEqual(this.providers, settings.providers)) {
                return false;
            } else if (this.listenMode != settings.listenMode) {
                return false;
            } else if (this.silenceMs != settings.silenceMs) {
                return false;
            } else if (this.preferStreamingStt != settings.preferStreamingStt) {
                return false;
            } else if (this.micSource != settings.micSource) {
                return false;
            } else if (this.speechDetector != settings.speechDetector) {
                return false;
            } else if (this.noiseSuppression != settings.noiseSuppression) {
                return false;
            } else if (this.pauseMicWhileSpeaking != settings.pauseMicWhileSpeaking) {
                return false;
            } else if (this.formality != settings.formality) {
                return false;
            } else if (this.contextTurns != settings.contextTurns) {
                return false;
            } else if (!Intrinsics.areEqual(this.glossary, settings.glossary)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customInstructions, settings.customInstructions)) {
                return false;
            } else if (this.fallbackToOnDevice != settings.fallbackToOnDevice) {
                return false;
            } else if (this.speculativeTranslation != settings.speculativeTranslation) {
                return false;
            } else if (this.autoSpeak != settings.autoSpeak) {
                return false;
            } else if (Float.compare(this.speechRate, settings.speechRate) != 0) {
                return false;
            } else if (this.earlySpeech != settings.earlySpeech) {
                return false;
            } else if (this.streamingTts != settings.streamingTts) {
                return false;
            } else if (this.showLatency != settings.showLatency) {
                return false;
            } else if (this.keepScreenOn != settings.keepScreenOn) {
                return false;
            } else if (this.faceToFace != settings.faceToFace) {
                return false;
            } else {
                return this.showOriginal == settings.showOriginal;
            }
        }
    }

    public final ProviderType providerFor(Capability capability) {
        // Maps by Capability ordinal: 0 gives sttProvider, 1 gives translationProvider, 2 gives
        // ttsProvider. Reordering the Capability constants would change this mapping, and any
        // ordinal above 2 throws NoWhenBranchMatchedException.
        capability.getClass();
        switch (capability.ordinal()) {
            case 0 -> {
                return this.sttProvider;
            }
            case 1 -> {
                return this.translationProvider;
            }
            case 2 -> {
                return this.ttsProvider;
            }
            default -> throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int hashCode() {
        // Folds in every property that equals compares, in the same order, using 31 as the
        // multiplier at each step, so equal objects get equal hashes. showOriginal is added last
        // without a further multiply.
        int result = StringHashCombiner.combine(this.languageA.hashCode() * 31, 31, this.languageB);
        // Enum hashCode is Object's identity hash. These contributions stay consistent within one
        // process but can differ between runs, even for equal settings.
        result = (result + this.sttProvider.hashCode()) * 31;
        result = (result + this.translationProvider.hashCode()) * 31;
        result = (result + this.ttsProvider.hashCode()) * 31;
        // Map hash codes depend only on content, so two different map instances with the same
        // entries contribute the same value, in line with the equality test in equals.
        result = (result + this.models.hashCode()) * 31;
        result = (result + this.voices.hashCode()) * 31;
        result = (result + this.providers.hashCode()) * 31;
        result = (result + this.listenMode.hashCode()) * 31;
        result = StringFormatter.mixInt(this.silenceMs, result, 31);
        result = BooleanHashCombiner.combine(result, 31, this.preferStreamingStt);
        result = (result + this.micSource.hashCode()) * 31;
        result = (result + this.speechDetector.hashCode()) * 31;
        result = BooleanHashCombiner.combine(result, 31, this.noiseSuppression);
        result = BooleanHashCombiner.combine(result, 31, this.pauseMicWhileSpeaking);
        result = (result + this.formality.hashCode()) * 31;
        result = StringFormatter.mixInt(this.contextTurns, result, 31);
        result = StringHashCombiner.combine(result, 31, this.glossary);
        result = StringHashCombiner.combine(result, 31, this.customInstructions);
        result = BooleanHashCombiner.combine(result, 31, this.fallbackToOnDevice);
        result = BooleanHashCombiner.combine(result, 31, this.speculativeTranslation);
        result = BooleanHashCombiner.combine(result, 31, this.autoSpeak);
        result = StringFormatter.mixFloat(this.speechRate, result, 31);
        result = BooleanHashCombiner.combine(result, 31, this.earlySpeech);
        result = BooleanHashCombiner.combine(result, 31, this.streamingTts);
        result = BooleanHashCombiner.combine(result, 31, this.showLatency);
        result = BooleanHashCombiner.combine(result, 31, this.keepScreenOn);
        result = BooleanHashCombiner.combine(result, 31, this.faceToFace);
        return Boolean.hashCode(this.showOriginal) + result;
    }

    @Override
    public String toString() {
        // Lists all 29 properties in declaration order as name=value. glossary and
        // customInstructions are included verbatim, so the output spans several lines whenever the
        // glossary does.
        return StringFormatter.concatToBuilder("AppSettings(languageA=", this.languageA, ", languageB=", this.languageB, ", sttProvider=") + this.sttProvider + ", translationProvider=" + this.translationProvider + ", ttsProvider=" + this.ttsProvider + ", models=" + this.models + ", voices=" + this.voices + ", providers=" + this.providers + ", listenMode=" + this.listenMode + ", silenceMs=" + this.silenceMs + ", preferStreamingStt=" + this.preferStreamingStt + ", micSource=" + this.micSource + ", speechDetector=" + this.speechDetector + ", noiseSuppression=" + this.noiseSuppression + ", pauseMicWhileSpeaking=" + this.pauseMicWhileSpeaking + ", formality=" + this.formality + ", contextTurns=" + this.contextTurns + ", glossary=" + this.glossary + ", customInstructions=" + this.customInstructions + ", fallbackToOnDevice=" + this.fallbackToOnDevice + ", speculativeTranslation=" + this.speculativeTranslation + ", autoSpeak=" + this.autoSpeak + ", speechRate=" + this.speechRate + ", earlySpeech=" + this.earlySpeech + ", streamingTts=" + this.streamingTts + ", showLatency=" + this.showLatency + ", keepScreenOn=" + this.keepScreenOn + ", faceToFace=" + this.faceToFace + ", showOriginal=" + this.showOriginal + ")";
    }
}

package unnamed;

import email.sshah.kalibabel.data.AppSettings;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A settings row's change: hands the settings update a transform that sets the row's field to the
 * new value. Tags: 0 show timings, 1 keep screen on, 2 listen mode, 3 silence time, 4 auto-speak,
 * 5 speech rate, 6 formality, 7 glossary, 8 custom instructions, 9 live transcription, 10 speech
 * detector, 11 mic source, 12 noise suppression, 13 pause mic while speaking, 14 streaming speech,
 * 15 early speech, 16 context turns, 17 early translation, 18 on-device fallback, 19 face-to-face,
 * 20 show original.
 */
public final class SettingChangeLambda implements Function1 {
    /** The AppSettings field (its copy mask bit) each tag sets. */
    private static final int[] FIELD = {25, 26, 8, 9, 21, 22, 15, 17, 18, 10, 12, 11, 13, 14, 24, 23, 16, 20, 19, 27, 28};

    public final FunctionReference onChange;
    public final byte tag;

    public SettingChangeLambda(FunctionReference onChange, byte tag) {
        this.onChange = onChange;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        int field = FIELD[tag];
        onChange.invoke((Function1) settings -> with((AppSettings) settings, field, value));
        return kotlin.Unit.INSTANCE;
    }

    /** A copy of settings with one field (by its copy mask bit) set to value; sliders give floats for the int fields. */
    static AppSettings with(AppSettings s, int field, Object v) {
        int mask = 0x1FFFFFFF & ~(1 << field);
        return AppSettings.copy(s, null, null, null, null, null, (Map) null, null, null,
                field == 8 ? (ListenMode) v : null,
                field == 9 ? Math.round(((Number) v).floatValue()) : 0,
                field == 10 && (Boolean) v,
                field == 11 ? (MicSource) v : null,
                field == 12 ? (SpeechDetector) v : null,
                field == 13 && (Boolean) v,
                field == 14 && (Boolean) v,
                field == 15 ? (Formality) v : null,
                field == 16 ? Math.round(((Number) v).floatValue()) : 0,
                field == 17 ? (String) v : null,
                field == 18 ? (String) v : null,
                field == 19 && (Boolean) v,
                field == 20 && (Boolean) v,
                field == 21 && (Boolean) v,
                field == 22 ? ((Number) v).floatValue() : 0.0F,
                field == 23 && (Boolean) v,
                field == 24 && (Boolean) v,
                field == 25 && (Boolean) v,
                field == 26 && (Boolean) v,
                field == 27 && (Boolean) v,
                field == 28 && (Boolean) v,
                mask);
    }
}

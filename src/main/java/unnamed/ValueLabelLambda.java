package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Labels of a picker's options and a slider's values: 8 listen mode, 11 formality, 12 speech
 * detector, 13 mic source (their labels); 9 silence time in seconds, 10 speech rate, 14 context turns.
 */
public final class ValueLabelLambda implements Function1 {
    public final byte tag;

    public ValueLabelLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        switch (tag) {
            case 8:
                return ((ListenMode) value).label;
            case 11:
                return ((Formality) value).label;
            case 12:
                return ((SpeechDetector) value).label;
            case 13:
                return ((MicSource) value).label;
            case 9:
                return String.format(Locale.US, "%.1f s", ((Number) value).floatValue() / 1000f);
            case 10:
                return String.format(Locale.US, "%.2f×", ((Number) value).floatValue());
            default: {
                int turns = Math.round(((Number) value).floatValue());
                return turns == 0 ? "None" : turns + (turns == 1 ? " turn" : " turns");
            }
        }
    }
}

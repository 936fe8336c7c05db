package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Effect results merged into one class; tag 0 ends a lifecycle start effect, tag 1 a saveable state
 * entry. Tags 5 and 7 are composable bodies: 5 the API key field's show/hide button, 7 an
 * expandable section's expand/collapse icon.
 */
public final class ProviderLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte tag;

    public ProviderLambda(Object first, Object second, Object third, byte tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }

    public ProviderLambda(Object first, byte tag) {
        this(first, null, null, tag);
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        rh0 composer = rh0.of(composerArg);
        MutableState state = (MutableState) first;
        boolean on = (Boolean) state.getValue();
        if (tag == 5) {
            Object onClick = composer.K();
            if (onClick == y54.INSTANCE) {
                onClick = new StateLambda(state, (byte) 0);
                composer.f0(onClick);
            }
            ViewComposables.button((Function0) onClick, true, null, (c, f) -> {
                ViewComposables.icon(on ? "Hide key" : "Show key", null, c);
                return kotlin.Unit.INSTANCE;
            }, composer.c);
        } else {
            ViewComposables.icon(on ? "Collapse" : "Expand", null, composer.c);
        }
        return kotlin.Unit.INSTANCE;
    }
}
